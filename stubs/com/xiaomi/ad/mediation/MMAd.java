// Stand-in for the Xiaomi mediation ad SDK: what its ads share, the title their maker gave them
// and the config of the load that answered them.
package com.xiaomi.ad.mediation;

public abstract class MMAd {
    protected final String title;
    protected MMAdConfig config;

    protected MMAd(String title) {
        this.title = title;
    }
}
