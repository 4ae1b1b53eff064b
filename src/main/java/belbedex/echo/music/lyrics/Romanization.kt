package belbedex.echo.music.lyrics

import androidx.datastore.preferences.core.Preferences
import belbedex.echo.music.constants.RomanizeLanguagesKey
import belbedex.echo.music.constants.RomanizeLyricsKey
import com.ibm.icu.text.Transliterator

// Lyrics lines in Latin letters, by ICU's transliterators: the line's language is told from its
// script (and, for Cyrillic, from the letters only some of its languages have).

/** A language whose lyrics can be romanized: its code, its name and ICU's transliterator's id. */
enum class RomanizedLanguage(val code: String, val transliteratorId: String) {
    JAPANESE("ja", "Hiragana-Latin; Katakana-Latin"),
    KOREAN("ko", "Hangul-Latin"),
    CHINESE("zh", "Han-Latin"),
    HINDI("hi", "Devanagari-Latin"),
    RUSSIAN("ru", "Russian-Latin/BGN"),
    UKRAINIAN("uk", "Ukrainian-Latin/BGN"),
    BELARUSIAN("be", "Belarusian-Latin/BGN"),
    SERBIAN("sr", "Serbian-Latin/BGN"),
    BULGARIAN("bg", "Bulgarian-Latin/BGN"),
    MACEDONIAN("mk", "Macedonian-Latin/BGN"),
    ;

    val transliterator: Transliterator by lazy { Transliterator.getInstance(transliteratorId) }
}

/** The language of [line] among those romanized, told from its letters, or null where it has none of them. */
fun romanizedLanguage(line: String): RomanizedLanguage? {
    fun has(vararg blocks: Character.UnicodeBlock) = line.any { Character.UnicodeBlock.of(it) in blocks }
    fun hasAny(letters: String) = line.any { it.lowercaseChar() in letters }
    return when {
        has(Character.UnicodeBlock.HIRAGANA, Character.UnicodeBlock.KATAKANA) -> RomanizedLanguage.JAPANESE
        has(Character.UnicodeBlock.HANGUL_SYLLABLES, Character.UnicodeBlock.HANGUL_JAMO) -> RomanizedLanguage.KOREAN
        has(Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS) -> RomanizedLanguage.CHINESE
        has(Character.UnicodeBlock.DEVANAGARI) -> RomanizedLanguage.HINDI
        !has(Character.UnicodeBlock.CYRILLIC) -> null
        hasAny("ѓќѕ") -> RomanizedLanguage.MACEDONIAN
        hasAny("ђћјљњџ") -> RomanizedLanguage.SERBIAN
        hasAny("ў") -> RomanizedLanguage.BELARUSIAN
        hasAny("іїєґ") -> RomanizedLanguage.UKRAINIAN
        hasAny("ыэё") -> RomanizedLanguage.RUSSIAN
        hasAny("ъ") -> RomanizedLanguage.BULGARIAN
        else -> RomanizedLanguage.RUSSIAN
    }
}

/** [line] in Latin letters where its language is one of [languages] (codes), else null. */
fun romanize(line: String, languages: Set<String>): String? {
    val language = romanizedLanguage(line)?.takeIf { it.code in languages } ?: return null
    return language.transliterator.transliterate(line)
}

/** [line] romanized as the settings say (on by default, for every language), or null. */
fun romanizeLyricsLine(settings: Preferences, line: String): String? =
    if (settings[RomanizeLyricsKey] != false) romanize(line, settings[RomanizeLanguagesKey] ?: RomanizedLanguage.entries.map { it.code }.toSet()) else null
