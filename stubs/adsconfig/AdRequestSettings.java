// Stand-in for the Google Mobile Ads SDK: RequestConfiguration (as the code names it).
package adsconfig;

public class AdRequestSettings {
    public int childDirectedTag = -1, underAgeTag = -1;
}
