// Stand-in for AndroidX LocaleListCompat (as the code names it).
package locales;

public final class AppLocaleList {
}
