/*
 * Stand-in for the ByteDance mobsec HTTP client handler, which no registry here serves: a plain handler that
 * sends nothing and answers null.
 */
package com.bytedance.mobsec.matrix.net;

import security.monitor.Dispatcher;

public abstract class a extends Dispatcher.Handler {
}
