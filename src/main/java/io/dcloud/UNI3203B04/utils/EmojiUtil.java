package io.dcloud.UNI3203B04.utils;

/** Tells whether a text holds an emoji (comments may not). */
public class EmojiUtil {

    public static boolean hasEmoji(String text) {
        for (int i = 0; i < text.length(); ) {
            int cp = text.codePointAt(i);
            if (isEmoji(cp)) {
                return true;
            }
            i += Character.charCount(cp);
        }
        return false;
    }

    private static boolean isEmoji(int cp) {
        return (cp >= 0x1F000 && cp <= 0x1FAFF)   // pictographs, emoticons, transport, flags
                || (cp >= 0x2600 && cp <= 0x27BF) // misc symbols, dingbats
                || (cp >= 0x2B00 && cp <= 0x2BFF) // arrows and stars
                || cp == 0x200D || cp == 0xFE0F   // joiner, emoji presentation
                || (cp >= 0x2190 && cp <= 0x21FF)
                || cp == 0x3030 || cp == 0x303D;
    }
}
