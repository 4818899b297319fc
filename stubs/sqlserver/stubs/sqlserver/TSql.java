// A plain stand-in for Microsoft SQL Server (which can't be had on these machines): this part rewrites
// the T-SQL the app and the schema scripts use into SQL that H2 (MODE=MSSQLServer) runs, splits batches
// into statements, and reads SQL Server's implicit date texts.
package stubs.sqlserver;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class TSql {

    private TSql() {
    }

    /** Index just past the quoted text, bracketed name or comment starting at i, or i when none starts there. */
    static int skipQuoted(String s, int i) {
        char c = s.charAt(i);
        if (c == '\'' || c == '"' || c == '[') {
            char close = c == '[' ? ']' : c;
            int j = i + 1;
            while (j < s.length()) {
                if (s.charAt(j) == close) {
                    if (close != ']' && j + 1 < s.length() && s.charAt(j + 1) == close) {
                        j += 2;
                        continue;
                    }
                    return j + 1;
                }
                j++;
            }
            return s.length();
        }
        if (s.startsWith("--", i)) {
            int e = s.indexOf('\n', i);
            return e < 0 ? s.length() : e;
        }
        if (s.startsWith("/*", i)) {
            int e = s.indexOf("*/", i + 2);
            return e < 0 ? s.length() : e + 2;
        }
        return i;
    }

    private static final Pattern SET_OPTION_LINE = Pattern.compile("\\n[ \\t]*(?=SET\\s+[A-Za-z_]+\\s+[^=\\s])", Pattern.CASE_INSENSITIVE);

    /** Splits a batch on top-level ';' and on lines starting a SET option (jTDS's first batch has no ';'). */
    static List<String> splitStatements(String batch) {
        List<String> out = new ArrayList<>();
        StringBuilder cur = new StringBuilder();
        int i = 0;
        while (i < batch.length()) {
            int j = skipQuoted(batch, i);
            if (j > i) {
                cur.append(batch, i, j);
                i = j;
                continue;
            }
            char c = batch.charAt(i);
            if (c == ';' || (c == '\n' && SET_OPTION_LINE.matcher(batch).region(i, batch.length()).lookingAt())) {
                add(out, cur);
                cur.setLength(0);
            } else {
                cur.append(c);
            }
            i++;
        }
        add(out, cur);
        return out;
    }

    private static void add(List<String> out, StringBuilder sb) {
        String s = stripComments(sb.toString()).trim();
        if (!s.isEmpty()) {
            out.add(s);
        }
    }

    static String stripComments(String s) {
        StringBuilder out = new StringBuilder();
        int i = 0;
        while (i < s.length()) {
            int j = skipQuoted(s, i);
            if (j > i) {
                if (s.startsWith("--", i) || s.startsWith("/*", i)) {
                    out.append(' ');
                } else {
                    out.append(s, i, j);
                }
                i = j;
            } else {
                out.append(s.charAt(i++));
            }
        }
        return out.toString();
    }

    /** Splits on top-level commas (outside brackets, quotes and parentheses). */
    static List<String> splitTopLevel(String s, char sep) {
        List<String> out = new ArrayList<>();
        int depth = 0;
        int start = 0;
        int i = 0;
        while (i < s.length()) {
            int j = skipQuoted(s, i);
            if (j > i) {
                i = j;
                continue;
            }
            char c = s.charAt(i);
            if (c == '(') {
                depth++;
            } else if (c == ')') {
                depth--;
            } else if (c == sep && depth == 0) {
                out.add(s.substring(start, i).trim());
                start = i + 1;
            }
            i++;
        }
        out.add(s.substring(start).trim());
        return out;
    }

    /** Index of the ')' closing the '(' at open. */
    static int closingParen(String s, int open) {
        int depth = 0;
        int i = open;
        while (i < s.length()) {
            int j = skipQuoted(s, i);
            if (j > i) {
                i = j;
                continue;
            }
            char c = s.charAt(i);
            if (c == '(') {
                depth++;
            } else if (c == ')' && --depth == 0) {
                return i;
            }
            i++;
        }
        return -1;
    }

    /** The result of translating one statement: H2 SQL with '?' markers and the values they take, in order. */
    static final class Translated {
        final String sql;
        final List<Object> values;

        Translated(String sql, List<Object> values) {
            this.sql = sql;
            this.values = values;
        }
    }

    private static final Pattern DATE_LIKE = Pattern.compile("'(\\d{4}[/-](\\d{1,2}|[A-Za-z]{3})[/-]\\d{1,2}[^']*|\\d{1,2}/\\d{1,2}/\\d{4}[^']*)'");
    private static final Pattern BOOL_LIKE = Pattern.compile("'(0|1|true|false)'", Pattern.CASE_INSENSITIVE);
    private static final Pattern WORD = Pattern.compile("[A-Za-z_@#][A-Za-z0-9_@#$]*");

    /**
     * Rewrites one statement for H2. In DML, date-like and bit-like string literals and the RPC
     * parameters (@P0, @P1 ... named in rpcParams) become '?' markers so that they are converted by the
     * type of what they meet (see Session.bind); DDL keeps its literals.
     */
    static Translated translate(String stmt, Map<String, Object> rpcParams) {
        return translate(stmt, rpcParams, true);
    }

    static Translated translate(String stmt, Map<String, Object> rpcParams, boolean markLiterals) {
        String s = rewriteFunctions(stmt);
        boolean ddl = !markLiterals || s.regionMatches(true, 0, "CREATE", 0, 6) || s.regionMatches(true, 0, "ALTER", 0, 5)
                || s.regionMatches(true, 0, "DROP", 0, 4);
        StringBuilder out = new StringBuilder();
        List<Object> values = new ArrayList<>();
        int i = 0;
        while (i < s.length()) {
            char c = s.charAt(i);
            if (c == '\'' && !ddl) {
                int j = skipQuoted(s, i);
                String lit = s.substring(i, j);
                if (DATE_LIKE.matcher(lit).matches() || BOOL_LIKE.matcher(lit).matches()) {
                    boolean national = out.length() > 0 && (out.charAt(out.length() - 1) == 'N' || out.charAt(out.length() - 1) == 'n')
                            && (out.length() == 1 || !Character.isLetterOrDigit(out.charAt(out.length() - 2)));
                    if (national) {
                        out.setLength(out.length() - 1);
                    }
                    out.append('?');
                    values.add(lit.substring(1, lit.length() - 1).replace("''", "'"));
                } else {
                    out.append(lit);
                }
                i = j;
                continue;
            }
            int j = skipQuoted(s, i);
            if (j > i) {
                out.append(s, i, j);
                i = j;
                continue;
            }
            if (c == '@' && rpcParams != null) {
                Matcher m = WORD.matcher(s).region(i, s.length());
                if (m.lookingAt() && rpcParams.containsKey(m.group().toUpperCase(Locale.ROOT))) {
                    out.append('?');
                    values.add(rpcParams.get(m.group().toUpperCase(Locale.ROOT)));
                    i = m.end();
                    continue;
                }
            }
            if (Character.isLetter(c) || c == '_' || c == '@') {
                Matcher m = WORD.matcher(s).region(i, s.length());
                m.lookingAt();
                out.append(c == '@' && !m.group().startsWith("@@") ? var(m.group()) : m.group());
                i = m.end();
                continue;
            }
            out.append(c);
            i++;
        }
        return new Translated(out.toString(), values);
    }

    /** The H2 session variable for a T-SQL @variable (prefixed, since names like @Year are H2 keywords). */
    static String var(String name) {
        return "@V_" + name.substring(1);
    }

    private static final Pattern FUNC = Pattern.compile("(?i)\\b(FORMAT|DATEADD|GETDATE|DATEPART|CONVERT)\\s*\\(|\\[dbo\\]\\.|\\bdbo\\.|@@MAX_PRECISION");

    /** Rewrites the T-SQL functions H2 lacks or spells otherwise (outside string literals). */
    static String rewriteFunctions(String s) {
        StringBuilder out = new StringBuilder();
        int i = 0;
        while (i < s.length()) {
            int j = skipQuoted(s, i);
            if (j > i) {
                out.append(s, i, j);
                i = j;
                continue;
            }
            Matcher m = FUNC.matcher(s).region(i, s.length());
            if (!m.lookingAt() || (i > 0 && (Character.isLetterOrDigit(s.charAt(i - 1)) || s.charAt(i - 1) == '_'))) {
                out.append(s.charAt(i++));
                continue;
            }
            String tok = m.group().toUpperCase(Locale.ROOT);
            if (tok.startsWith("[DBO]") || tok.startsWith("DBO")) {
                i = m.end();
                continue;
            }
            if (tok.equals("@@MAX_PRECISION")) {
                out.append("CAST(38 AS TINYINT)");
                i = m.end();
                continue;
            }
            int open = m.end() - 1;
            int close = closingParen(s, open);
            if (close < 0) {
                out.append(s.charAt(i++));
                continue;
            }
            List<String> args = splitTopLevel(s.substring(open + 1, close), ',');
            String name = m.group(1).toUpperCase(Locale.ROOT);
            String repl = null;
            if (name.equals("FORMAT") && args.size() == 2 && args.get(1).startsWith("'")) {
                // SQL Server's FORMAT takes .NET format patterns and an optional culture argument.
                // Here only the two-argument form is rewritten, the culture is fixed to 'en', and
                // the pattern goes to H2's FORMATDATETIME, which reads it as a Java date pattern,
                // so only date formatting is covered.
                repl = "FORMATDATETIME(" + rewriteFunctions(args.get(0)) + ", " + args.get(1) + ", 'en')";
            } else if (name.equals("DATEADD") && args.size() == 3 && args.get(0).matches("(?i)dd|day") && args.get(1).equals("0")
                    && args.get(2).matches("(?is)DATEDIFF\\s*\\(.*\\)")) {
                String inner = args.get(2);
                List<String> dd = splitTopLevel(inner.substring(inner.indexOf('(') + 1, inner.lastIndexOf(')')), ',');
                if (dd.size() == 3 && dd.get(0).matches("(?i)dd|day") && dd.get(1).equals("0")) {
                    repl = "CAST(CAST(" + rewriteFunctions(dd.get(2)) + " AS DATE) AS TIMESTAMP)";
                }
            } else if (name.equals("GETDATE") && args.size() == 1 && args.get(0).isEmpty()) {
                // SQL Server's GETDATE returns a datetime whose fractions fall on steps of .000,
                // .003 or .007 second. LOCALTIMESTAMP(3) keeps whole milliseconds instead.
                repl = "LOCALTIMESTAMP(3)";
            } else if (name.equals("CONVERT") && args.size() >= 2) {
                // CONVERT's third argument, the style that picks the text layout in SQL Server, is
                // ignored here. So CONVERT(varchar, d, 103) gives H2's default CAST text rather
                // than SQL Server's dd/mm/yyyy.
                repl = "CAST(" + rewriteFunctions(args.get(1)) + " AS " + h2Type(args.get(0)) + ")";
            } else if (name.equals("DATEPART") && args.size() == 2) {
                repl = "EXTRACT(" + args.get(0) + " FROM " + rewriteFunctions(args.get(1)) + ")";
            }
            if (repl == null) {
                out.append(s, i, open + 1);
                out.append(rewriteFunctions(s.substring(open + 1, close))).append(')');
            } else {
                out.append(repl);
            }
            i = close + 1;
        }
        return out.toString();
    }

    /** An H2 type for a declared T-SQL type (for CAST of procedure parameters and variables). */
    static String h2Type(String t) {
        String l = t.trim().toLowerCase(Locale.ROOT);
        if (l.matches("n?varchar\\s*\\(\\s*max\\s*\\)|n?text")) {
            return "VARCHAR";
        }
        if (l.matches("(small)?datetime2?(\\s*\\(.*\\))?")) {
            return "TIMESTAMP";
        }
        if (l.equals("bit")) {
            return "BOOLEAN";
        }
        if (l.equals("money")) {
            return "DECIMAL(19,4)";
        }
        return t.trim();
    }

    static boolean isDateType(String t) {
        String l = t.trim().toLowerCase(Locale.ROOT);
        return l.startsWith("date") || l.startsWith("smalldatetime");
    }

    private static final Pattern YMD = Pattern.compile(
            "(\\d{4})[/-](\\d{1,2}|[A-Za-z]{3})[/-](\\d{1,2})(?:[ T]+(\\d{1,2}):(\\d{2})(?::(\\d{2})(?:\\.(\\d{1,3}))?)?\\s*([AaPp][Mm])?)?");
    private static final Pattern MDY = Pattern.compile(
            "(\\d{1,2})/(\\d{1,2})/(\\d{4})(?:\\s+(\\d{1,2}):(\\d{2})(?::(\\d{2})(?:\\.(\\d{1,3}))?)?\\s*([AaPp][Mm])?)?");
    private static final List<String> MONTHS = List.of("jan", "feb", "mar", "apr", "may", "jun", "jul", "aug", "sep", "oct", "nov", "dec");

    /** SQL Server's (us_english) reading of a date text, or null when the text is no date. */
    static LocalDateTime parseDate(String text) {
        // Texts SQL Server also accepts as dates, such as the unseparated '20240105' or 'Jan 5
        // 2024', match neither pattern and give null here.
        String t = text.trim();
        Matcher m = YMD.matcher(t);
        int y;
        int mo;
        int d;
        if (m.matches()) {
            y = Integer.parseInt(m.group(1));
            String ms = m.group(2);
            mo = Character.isDigit(ms.charAt(0)) ? Integer.parseInt(ms) : MONTHS.indexOf(ms.toLowerCase(Locale.ROOT)) + 1;
            d = Integer.parseInt(m.group(3));
        } else {
            m = MDY.matcher(t);
            if (!m.matches()) {
                return null;
            }
            mo = Integer.parseInt(m.group(1));
            d = Integer.parseInt(m.group(2));
            y = Integer.parseInt(m.group(3));
        }
        int h = m.group(4) == null ? 0 : Integer.parseInt(m.group(4));
        int mi = m.group(5) == null ? 0 : Integer.parseInt(m.group(5));
        int sec = m.group(6) == null ? 0 : Integer.parseInt(m.group(6));
        // Up to three fractional digits are kept as exact milliseconds, so '12:00:00.001' keeps 1
        // ms. SQL Server's datetime rounds that same text to .000.
        int ms = m.group(7) == null ? 0 : Integer.parseInt((m.group(7) + "00").substring(0, 3));
        if (m.group(8) != null) {
            boolean pm = m.group(8).equalsIgnoreCase("pm");
            if (h == 12) {
                h = pm ? 12 : 0;
            } else if (pm && h < 12) {
                h += 12;
            }
        }
        try {
            // An out-of-range part, such as month 13, gives null here, where SQL Server raises a
            // conversion error.
            return LocalDateTime.of(y, mo, d, h, mi, sec, ms * 1_000_000);
        } catch (RuntimeException e) {
            return null;
        }
    }

    private static final DateTimeFormatter ISO = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss.SSS");

    static String isoText(LocalDateTime t) {
        return ISO.format(t);
    }
}
