// Stand-in for Google's mobile ads SDK (com.google.android.gms.ads), which no registry here serves
// and which is not rebuilt: just the members this app calls, with no network.
package com.google.android.gms.ads;

public class AdRequest {

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
