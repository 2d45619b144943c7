// Stands for the data-binding compiler's output: the app's binding variable ids (its layouts declare none).
package com.zendedex.asiavpn;

public class BR {
    /**
     * Id 0 stands for all variables; it is the only id the mapper names.
     */
    public static final int _all = 0;
}
