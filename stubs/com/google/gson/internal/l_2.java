// Stand-in for Gson's ObjectConstructor (as the code names it).
package com.google.gson.internal;

public interface l_2 {
    /** construct */
    Object i();
}
