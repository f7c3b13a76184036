// Stand-in for an item-selecting list helper (as the code names it): c picks the item at an index.
package i;

public interface j_2 {
    void c(int index);
}
