/*
 * Handles a jm.b_2 JSON result by passing non-empty objects to the enclosing j_2, then clearing e
 * and calling O0.
 */
package com.applovin.impl.sdk;

import com.applovin.impl.jm;

import org.json.JSONObject;

class j_2$c implements jm.b_2 {

  final j_2 this$0;

  @Override
  public void a(JSONObject jsonObject) {
    if (jsonObject != null && jsonObject.length() > 0) {
      j_2.access$3400(this$0, jsonObject);
    }
    // This runs for null or empty input too, so e is always reset.
    this$0.e.set(false);
    this$0.O0();
  }

  j_2$c(j_2 j2) {
    this$0 = j2;
  }
}
