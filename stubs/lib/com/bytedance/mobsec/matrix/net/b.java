/*
 * Stand-in for the ByteDance mobsec default HTTP client, which no registry here serves: sends nothing.
 */
package com.bytedance.mobsec.matrix.net;

public class b extends a {
}
