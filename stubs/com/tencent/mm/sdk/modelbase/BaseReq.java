/*
 * Stand-in for the old WeChat SDK (a payment service, not to be had here): a request to WeChat.
 */
package com.tencent.mm.sdk.modelbase;

public abstract class BaseReq {
}
