/*
 * Registers one interceptor class into the caller's interceptor map, keyed by an integer.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IInterceptor;
import com.alibaba.android.arouter.facade.template.IInterceptorGroup;

import app.interceptor.LoginInterceptor;

import java.util.Map;

public class ARouter$$Interceptors$$module_public implements IInterceptorGroup {
  @Override
  public void loadInto(Map<Integer, Class<? extends IInterceptor>> interceptors) {
    // The key is Integer.MAX_VALUE, the largest int. A second put with the same key into an
    // ordinary Map would replace this class.
    interceptors.put(Integer.MAX_VALUE, LoginInterceptor.class);
  }
}
