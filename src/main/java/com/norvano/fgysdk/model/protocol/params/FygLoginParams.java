/*
 * Login request body with a single field, sent under the data key beside sessid and token.
 */
package com.norvano.fgysdk.model.protocol.params;

public class FygLoginParams {
    // Base64 编码的渠道登录数据
    private final String data;

    public FygLoginParams(String data) {
        this.data = data;
    }
}
