package com.alipay.sdk.app;

/**
 * Lets tests switch the PayTask stand-in to answer paid ("9000"); tests reset it when they end.
 */
public final class PayTaskSwitch {
    private PayTaskSwitch() {
    }

    public static void setPaid(boolean paid) {
        PayTask.paid = paid;
    }
}
