/*
 * Holds the fixed list of libraries shown on the licences screen, each with its version,
 * publisher, licence name, licence link and a Persian note on what the app uses it for. The list
 * is built once, on first access to the object, and is read through licenses.
 */
package com.torrara.cheshmoghab.presentation.licenses

// The libraries the app is built with (pom.xml, android-deps.txt) and their licences.
object LicenseData {
    /**
     * Most entries share this licence name and the link below it, so those entries all use the
     * same text.
     */
    private const val APACHE_2 = "Apache License 2.0"
    private const val APACHE_2_URL = "https://www.apache.org/licenses/LICENSE-2.0"

    /**
     * Each entry passes, in order, a library name, a version, its publisher, a licence name, a
     * licence link and a Persian note on its use. Entries under another licence give their own
     * name and link instead of the shared constants.
     */
    val licenses: List<LibraryLicense> = listOf(
        LibraryLicense("Kotlin", "2.1.20", "JetBrains", APACHE_2, APACHE_2_URL, "زبان برنامه و کتابخانهٔ استاندارد آن"),
        LibraryLicense("Kotlin Coroutines", "1.9.0", "JetBrains", APACHE_2, APACHE_2_URL, "کارهای هم‌زمان و جریان داده‌ها"),
        LibraryLicense("Jetpack Compose", "1.7.6", "Google (AndroidX)", APACHE_2, APACHE_2_URL, "ساخت رابط کاربری"),
        LibraryLicense("Compose Material 3", "1.3.1", "Google (AndroidX)", APACHE_2, APACHE_2_URL, "اجزای طراحی متریال"),
        LibraryLicense("AndroidX Activity", "1.9.3", "Google (AndroidX)", APACHE_2, APACHE_2_URL, "میزبانی صفحه‌ها در اکتیویتی"),
        LibraryLicense("AndroidX Lifecycle", "2.8.7", "Google (AndroidX)", APACHE_2, APACHE_2_URL, "ViewModel و چرخهٔ عمر"),
        LibraryLicense("AndroidX Navigation", "2.8.5", "Google (AndroidX)", APACHE_2, APACHE_2_URL, "جابه‌جایی میان صفحه‌ها"),
        LibraryLicense("AndroidX Core SplashScreen", "1.0.1", "Google (AndroidX)", APACHE_2, APACHE_2_URL, "صفحهٔ آغاز برنامه"),
        LibraryLicense("AndroidX Room", "2.6.1", "Google (AndroidX)", APACHE_2, APACHE_2_URL, "پایگاه دادهٔ اخبار"),
        LibraryLicense("AndroidX DataStore", "1.1.1", "Google (AndroidX)", APACHE_2, APACHE_2_URL, "نگهداری تنظیمات"),
        LibraryLicense("AndroidX Security Crypto", "1.1.0", "Google (AndroidX)", APACHE_2, APACHE_2_URL, "نگهداری امن کلید پایگاه داده"),
        LibraryLicense("Dagger Hilt", "2.52", "Google", APACHE_2, APACHE_2_URL, "تزریق وابستگی"),
        LibraryLicense("Hilt Navigation Compose", "1.2.0", "Google (AndroidX)", APACHE_2, APACHE_2_URL, "ViewModel برای هر صفحه"),
        LibraryLicense("SQLCipher for Android", "4.6.1", "Zetetic LLC", "BSD-style (SQLCipher Community Edition)", "https://www.zetetic.net/sqlcipher/license/", "رمزنگاری پایگاه داده"),
        LibraryLicense("Google Play services Tasks", "18.2.0", "Google", "Android Software Development Kit License", "https://developer.android.com/studio/terms", "کارهای ناهم‌زمان خدمات گوگل"),
        LibraryLicense("Moshi", "1.15.2", "Square", APACHE_2, APACHE_2_URL, "خواندن دادهٔ JSON پخش"),
        LibraryLicense("Okio", "3.9.1", "Square", APACHE_2, APACHE_2_URL, "ورودی و خروجی داده"),
        LibraryLicense("zstd-jni", "1.5.6-10", "Luben Karavelov", "BSD 2-Clause License", "https://github.com/luben/zstd-jni/blob/master/LICENSE", "باز کردن دادهٔ فشرده"),
        LibraryLicense("Bouncy Castle", "1.80", "Legion of the Bouncy Castle", "Bouncy Castle Licence (MIT)", "https://www.bouncycastle.org/licence.html", "بررسی امضای پخش"),
        LibraryLicense("ZXing", "3.5.3", "ZXing authors", APACHE_2, APACHE_2_URL, "خواندن کد QR"),
    )
}
