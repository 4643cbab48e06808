// Stand-in for the Xiaomi mediation ad SDK: an error that a load or an ad answers.
package com.xiaomi.ad.mediation;

public class MMAdError {
    public int errorCode;
    public String errorMessage;

    public MMAdError(int errorCode) {
        this.errorCode = errorCode;
    }
}
