package b0;

/** Stand-in for an R8-outlined library string helper (not served by any registry): three strings joined. */
public final class d_2 {
    public static String a(String first, String second, String third) {
        return first + second + third;
    }
}
