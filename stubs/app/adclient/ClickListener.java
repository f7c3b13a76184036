// Stand-in for the mobile ads SDK's ad click listener (as the code names it).
package app.adclient;

public interface ClickListener {
    void onClick();
}
