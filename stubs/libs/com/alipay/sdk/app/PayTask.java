// Stand-in for the Alipay SDK (billing is not rebuilt; it answers unpaid): a small working replacement, see README.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the Alipay SDK's PayTask. Billing is not rebuilt: payV2 always answers unpaid
 * (resultStatus "6001", cancelled by the user). Only code among the tests may set
 * {@link #paidForTests} to have it answer paid ("9000"); the main code never sets it.
 */
public class PayTask {

    /** Set by tests only. */
    public static volatile boolean paidForTests;

    public PayTask(Activity activity) {
    }

    /** Answers with resultStatus, result and memo, as the app's PayResult reads them. */
    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        Map<String, String> result = new HashMap<>();
        if (paidForTests) {
            result.put("resultStatus", "9000");
            result.put("result", orderInfo);
            result.put("memo", "");
        } else {
            result.put("resultStatus", "6001");
            result.put("result", "");
            result.put("memo", "用户取消");
        }
        return result;
    }
}
