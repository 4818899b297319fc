/*
 * Turns a non-negative int into English words by cutting it into three-digit groups from the
 * right. Each non-zero group is spelled by belowThousand, given its scale word, and joined to the
 * others with single spaces.
 */
package com.evrofen.pumpmanager;

/**
 * Spells a whole amount in English words, e.g. 1234 as "One Thousand Two Hundred Thirty Four".
 * Callers append " Only" themselves.
 */
public class AmountToWordsConverter {

    private static final String[] ONES = {"", "One", "Two", "Three", "Four", "Five", "Six", "Seven", "Eight", "Nine",
            "Ten", "Eleven", "Twelve", "Thirteen", "Fourteen", "Fifteen", "Sixteen", "Seventeen", "Eighteen", "Nineteen"};
    private static final String[] TENS = {"", "", "Twenty", "Thirty", "Forty", "Fifty", "Sixty", "Seventy", "Eighty", "Ninety"};
    /**
     * An int stays below 2.2 billion, so these four scales cover every group a valid input can
     * have.
     */
    private static final String[] SCALES = {"", " Thousand", " Million", " Billion"};

    /**
     * number must not be negative. 0 gives "Zero".
     */
    public static String convertToWords(int number) {
        if (number == 0) {
            return "Zero";
        }
        String words = "";
        int scale = 0;
        while (number > 0) {
            int group = number % 1000;
            if (group != 0) {
                String groupWords = belowThousand(group) + SCALES[scale];
                // Groups are read from low to high, so each new group goes in front. For 1002003
                // the result is "Three", then "Two Thousand Three", then "One Million Two Thousand
                // Three". Zero groups are skipped.
                words = words.isEmpty() ? groupWords : groupWords + " " + words;
            }
            number /= 1000;
            scale++;
        }
        return words;
    }

    // Words for 1..999
    private static String belowThousand(int number) {
        String words = "";
        if (number >= 100) {
            words = ONES[number / 100] + " Hundred";
            number %= 100;
        }
        // ONES spells 1 to 19 directly, so TENS is used only from 20. For 115 the result is "One
        // Hundred" and then "Fifteen".
        if (number >= 20) {
            words = (words.isEmpty() ? "" : words + " ") + TENS[number / 10];
            number %= 10;
        }
        if (number > 0) {
            words = (words.isEmpty() ? "" : words + " ") + ONES[number];
        }
        return words;
    }
}
