// Stand-in for Alipay's PayTask. Payment needs Alipay's app and servers and is not rebuilt here, so every
// payment answers unpaid (resultStatus 6001, not completed); whether an order is paid only ever comes from the
// backend. The answer is replaceable so that a test can simulate Alipay's side.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
    public interface Answer {
        Map<String, String> pay(String orderInfo);
    }

    public static Answer answer = orderInfo -> {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "6001");
        result.put("memo", "支付未完成");
        result.put("result", "");
        return result;
    };

    public PayTask(Activity activity) {
    }

    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        return answer.pay(orderInfo);
    }
}
