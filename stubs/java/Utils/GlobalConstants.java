// Stand-in for the PBOC kernel's constants (an outside library, not in the tree): GENERATE AC rounds, online result, decisions.
package Utils;

public class GlobalConstants {
    /** First and second GENERATE AC (small boxed values, so the kernel's == compares the cached instances). */
    public static final Integer FIRST = 1;
    public static final Integer SECOND = 2;
    /** Online authorisation answered by the issuer. */
    public static final int ONLINE_SUCCESS = 0;
    /** Transaction decisions. */
    public static final Integer AUTHORIZE = 0;
    public static final Integer REJECT = 1;
}
