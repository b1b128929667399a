/*
 * Stand-in for the ByteDance TTNet HTTP client, which no registry here serves: sends nothing.
 */
package com.bytedance.mobsec.matrix.net;

public class TTNetHttpClient extends a {
}
