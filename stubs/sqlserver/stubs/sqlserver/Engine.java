// A plain stand-in for Microsoft SQL Server (which can't be had on these machines): this part keeps one
// in-memory H2 database (MODE=MSSQLServer) per database name, loads it from the schema script on the class
// path at first login, and runs batches, prepared statements and the scripts' stored procedures on it.
package stubs.sqlserver;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ParameterMetaData;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Keeps a map from the upper-cased database name to an H2 in-memory URL and its parsed procedures.
 * database fills the map on first use: it splits the class-path script at GO lines, stores CREATE
 * PROCEDURE batches as Proc objects and runs the rest through a throwaway Session. Each Session
 * wraps one H2 connection, and its batch, execute and call methods feed statements to run. run
 * handles NOCOUNT, skipped statements, DECLARE, EXEC and variable SELECTs itself, passes
 * everything else through TSql, and writes results and DONE tokens to an Out. Any error is written
 * to Out, and an Abort ends the batch or procedure. reset shuts every database down and bumps
 * generation so the next URLs are new.
 */
final class Engine {

    /** Where results go: the TDS side writes them as tokens. */
    interface Out {
        /** Writes the result set's COLMETADATA and ROW tokens; returns the row count. */
        long rows(ResultSet rs) throws SQLException;

        void done(int token, int status, long count);

        void error(String message);

        void returnStatus(int status);

        void returnValue(String name, Object value, byte[] nullTypeInfo);
    }

    static final int DONE = 0xFD;
    static final int DONEPROC = 0xFE;
    static final int DONEINPROC = 0xFF;
    static final int MORE = 0x01;
    static final int ERROR = 0x02;
    static final int COUNT = 0x10;

    /** One parameter of an RPC request. */
    static final class RpcParam {
        String name;
        boolean output;
        Object value;
        byte[] typeInfo;
    }

    /** A stored procedure read from a schema script. */
    static final class Proc {
        final String name;
        final List<String[]> params = new ArrayList<>(); // {name, type, default or null, "OUT" or null}
        final List<String> body;

        Proc(String name, List<String> body) {
            this.name = name;
            this.body = body;
        }
    }

    /** Raised to stop a batch or procedure after its error has been written. */
    static final class Abort extends Exception {
        Abort() {
            super(null, null, false, false);
        }
    }

    private static final class Db {
        final String url;
        final Map<String, Proc> procs = new ConcurrentHashMap<>();

        Db(String url) {
            this.url = url;
        }
    }

    private static final Map<String, Db> DBS = new HashMap<>();
    private static int generation;

    static synchronized void reset() {
        for (Db db : DBS.values()) {
            try (Connection c = DriverManager.getConnection(db.url); Statement st = c.createStatement()) {
                st.execute("SHUTDOWN");
            } catch (SQLException ignored) {
                // already gone
            }
        }
        DBS.clear();
        generation++;
    }

    private static synchronized Db database(String name) throws SQLException {
        String key = name.toUpperCase(Locale.ROOT);
        Db db = DBS.get(key);
        if (db == null) {
            db = new Db("jdbc:h2:mem:standin" + generation + "_" + key.replaceAll("\\W", "_")
                    + ";MODE=MSSQLServer;DB_CLOSE_DELAY=-1;DATABASE_TO_UPPER=FALSE;CASE_INSENSITIVE_IDENTIFIERS=TRUE;IGNORECASE=TRUE"
                    + ";NON_KEYWORDS=VALUE,DAY,MONTH,YEAR,HOUR,MINUTE,SECOND,KEY,USER,ROWNUM");
            // Any name other than this one gets the CustomerDB script, so a login never fails for
            // an unknown database, unlike SQL Server, which refuses a login to a database it does
            // not have.
            String script = key.equals("BILLINGMANAGEMENTV24DB") ? "/BillingManagementv24DB.sql" : "/CustomerDB.sql";
            loadScript(db, script);
            DBS.put(key, db);
        }
        return db;
    }

    private static final Pattern GO = Pattern.compile("(?im)^[ \\t]*GO[ \\t]*$");
    private static final Pattern CREATE_PROC = Pattern.compile(
            "(?is)CREATE\\s+PROC(?:EDURE)?\\s+([\\[\\]\\w.]+)\\s*(.*?)\\bAS\\b(.*)");

    private static void loadScript(Db db, String resource) throws SQLException {
        String text;
        try (InputStream in = Engine.class.getResourceAsStream(resource)) {
            if (in == null) {
                System.err.println("[sqlserver stand-in] no script " + resource + " on the class path: empty database");
                return;
            }
            text = new String(in.readAllBytes(), StandardCharsets.UTF_8).replace("\uFEFF", "");
        } catch (IOException e) {
            throw new SQLException("cannot read " + resource, e);
        }
        try (Session s = new Session(db)) {
            for (String batch : GO.split(text)) {
                batch = TSql.stripComments(batch).trim();
                if (batch.isEmpty()) {
                    continue;
                }
                Matcher m = CREATE_PROC.matcher(batch);
                if (m.matches()) {
                    Proc p = parseProc(m);
                    db.procs.put(p.name.toUpperCase(Locale.ROOT), p);
                    continue;
                }
                StringBuilder errors = new StringBuilder();
                s.batch(batch, new Out() {
                    public long rows(ResultSet rs) {
                        return 0;
                    }

                    public void done(int token, int status, long count) {
                    }

                    public void error(String message) {
                        errors.append(message);
                    }

                    public void returnStatus(int status) {
                    }

                    public void returnValue(String name, Object value, byte[] t) {
                    }
                });
                if (errors.length() > 0) {
                    System.err.println("[sqlserver stand-in] " + resource + ": rejected batch: " + errors
                            + "\n    " + batch.replace("\n", "\n    "));
                }
            }
        }
    }

    private static Proc parseProc(Matcher m) {
        String name = m.group(1).replace("[", "").replace("]", "");
        name = name.substring(name.lastIndexOf('.') + 1);
        String body = m.group(3).trim();
        if (body.regionMatches(true, 0, "BEGIN", 0, 5) && body.toUpperCase(Locale.ROOT).endsWith("END")) {
            body = body.substring(5, body.length() - 3);
        }
        Proc p = new Proc(name, TSql.splitStatements(body));
        String params = m.group(2).trim();
        if (params.startsWith("(") && params.endsWith(")")) {
            params = params.substring(1, params.length() - 1);
        }
        if (!params.isEmpty()) {
            for (String decl : TSql.splitTopLevel(params, ',')) {
                Matcher d = Pattern.compile("(?is)(@\\w+)\\s+(?:AS\\s+)?(.+?)(?:\\s*=\\s*(.+?))?(\\s+(?:OUTPUT|OUT))?\\s*").matcher(decl);
                if (d.matches()) {
                    p.params.add(new String[] {d.group(1), d.group(2).trim(), d.group(3), d.group(4) == null ? null : "OUT"});
                }
            }
        }
        return p;
    }

    /** One client connection's H2 session: its variables, prepared handles and SET NOCOUNT. */
    static final class Session implements AutoCloseable {
        final Db db;
        final Connection h2;
        final Map<Integer, String[]> prepared = new HashMap<>(); // handle -> {param definitions, sql}
        int nextHandle = 1;
        boolean nocount;

        Session(String dbName) throws SQLException {
            this(database(dbName));
        }

        private Session(Db db) throws SQLException {
            this.db = db;
            this.h2 = DriverManager.getConnection(db.url);
        }

        public void close() {
            try {
                h2.close();
            } catch (SQLException ignored) {
                // closing anyway
            }
        }

        Proc proc(String name) {
            String n = name.replace("[", "").replace("]", "");
            return db.procs.get(n.substring(n.lastIndexOf('.') + 1).toUpperCase(Locale.ROOT));
        }

        /** Runs a language batch: each statement answers with its results and a DONE token. */
        void batch(String sql, Out out) {
            try {
                for (String stmt : TSql.splitStatements(sql)) {
                    run(stmt, null, out, DONE);
                }
                out.done(DONE, 0, 0);
            } catch (Abort a) {
                out.done(DONE, ERROR, 0);
            }
        }

        /** sp_executesql / sp_execute: the statement text with @P0.. named parameters. */
        void execute(String sql, Map<String, Object> params, Out out) {
            try {
                for (String stmt : TSql.splitStatements(sql)) {
                    run(stmt, params, out, DONEINPROC);
                }
                out.done(DONEPROC, 0, 0);
            } catch (Abort a) {
                out.done(DONEPROC, ERROR, 0);
            }
        }

        /**
         * Transactions, PRINT, USE and SET options other than NOCOUNT and variable assignment are
         * skipped without effect, unlike SQL Server, where ROLLBACK undoes work, PRINT sends a
         * message and USE switches database.
         */
        private static final Pattern IGNORED = Pattern.compile(
                "(?is)(SET\\s+(?!@).*|BEGIN\\s+TRAN.*|COMMIT.*|ROLLBACK.*|IF\\s+@@TRANCOUNT.*|PRINT\\s.*|USE\\s.*)");
        private static final Pattern NOCOUNT = Pattern.compile("(?is)SET\\s+NOCOUNT\\s+(ON|OFF)");
        private static final Pattern DECLARE = Pattern.compile("(?is)DECLARE\\s+(.*)");
        private static final Pattern ASSIGN_SELECT = Pattern.compile("(?is)SELECT\\s+@\\w+\\s*=(?!=).*");
        private static final Pattern EXEC = Pattern.compile("(?is)EXEC(?:UTE)?\\s+([\\[\\]\\w.]+)\\s*(.*)");
        private static final Pattern DML = Pattern.compile("(?is)(INSERT|UPDATE|DELETE|MERGE)\\b.*");

        /** Runs one statement; token is DONE in a batch, DONEINPROC inside RPCs and procedures. */
        void run(String stmt, Map<String, Object> rpc, Out out, int token) throws Abort {
            Matcher m;
            if ((m = NOCOUNT.matcher(stmt)).matches()) {
                nocount = m.group(1).equalsIgnoreCase("ON");
                return;
            }
            if (IGNORED.matcher(stmt).matches()) {
                return;
            }
            if ((m = DECLARE.matcher(stmt)).matches()) {
                for (String decl : TSql.splitTopLevel(m.group(1), ',')) {
                    Matcher d = Pattern.compile("(?is)(@\\w+)\\s+(?:AS\\s+)?(.+?)(?:\\s*=\\s*(.+))?").matcher(decl);
                    if (d.matches()) {
                        String type = d.group(2).trim();
                        String value = d.group(3) == null ? "NULL" : d.group(3);
                        // Variables become H2 session variables, so they outlive the batch and a
                        // second DECLARE of the same name just reassigns it, unlike SQL Server,
                        // where variables end with the batch and redeclaring one is an error.
                        run("SET " + d.group(1) + " = CAST(" + value + " AS " + TSql.h2Type(type) + ")", rpc, out, token);
                    }
                }
                return;
            }
            if ((m = EXEC.matcher(stmt)).matches()) {
                exec(m.group(1), m.group(2), rpc, out);
                return;
            }
            try {
                if (ASSIGN_SELECT.matcher(stmt).matches()) {
                    assignSelect(stmt, rpc);
                    return;
                }
                TSql.Translated t = TSql.translate(stmt, rpc);
                PreparedStatement prepared;
                try {
                    prepared = h2.prepareStatement(t.sql);
                } catch (SQLException e) {
                    if (e.getErrorCode() != 50004) { // unknown data type: a literal H2 cannot type as a parameter
                        throw e;
                    }
                    t = TSql.translate(stmt, rpc, false);
                    prepared = h2.prepareStatement(t.sql);
                }
                try (PreparedStatement ps = prepared) {
                    bind(ps, t.values);
                    if (ps.execute()) {
                        try (ResultSet rs = ps.getResultSet()) {
                            long n = out.rows(rs);
                            out.done(token, MORE | (nocount ? 0 : COUNT), n);
                        }
                    } else if (DML.matcher(stmt).matches()) {
                        long n = ps.getLargeUpdateCount();
                        if (!nocount) {
                            out.done(token, MORE | COUNT, n);
                        } else if (token == DONE) {
                            out.done(token, MORE, 0);
                        }
                    }
                }
            } catch (SQLException e) {
                String msg = e.getMessage() == null ? e.toString() : e.getMessage();
                int cut = msg.indexOf("; SQL statement:");
                out.error((cut > 0 ? msg.substring(0, cut) : msg).trim());
                // Every error ends the whole batch or procedure, unlike SQL Server, where many
                // statement-level errors let the following statements run.
                throw new Abort();
            }
        }

        /** EXEC sp_unprepare n, or EXEC Proc arg, ... with literal or @variable arguments. */
        private void exec(String name, String args, Map<String, Object> rpc, Out out) throws Abort {
            if (name.equalsIgnoreCase("sp_unprepare")) {
                prepared.remove(Integer.valueOf(args.trim()));
                return;
            }
            List<RpcParam> params = new ArrayList<>();
            if (!args.trim().isEmpty()) {
                for (String a : TSql.splitTopLevel(args, ',')) {
                    RpcParam p = new RpcParam();
                    Matcher named = Pattern.compile("(?s)(@\\w+)\\s*=\\s*(.*)").matcher(a);
                    if (named.matches()) {
                        p.name = named.group(1);
                        a = named.group(2).trim();
                    }
                    String key = a.toUpperCase(Locale.ROOT);
                    p.value = rpc != null && rpc.containsKey(key) ? rpc.get(key) : scalar("SELECT " + a, rpc, out);
                    params.add(p);
                }
            }
            Proc p = proc(name);
            if (p == null) {
                out.error("Could not find stored procedure '" + name + "'.");
                throw new Abort();
            }
            callBody(p, params, out);
        }

        private Object scalar(String sql, Map<String, Object> rpc, Out out) throws Abort {
            TSql.Translated t = TSql.translate(sql, rpc);
            try (PreparedStatement ps = h2.prepareStatement(t.sql)) {
                bind(ps, t.values);
                try (ResultSet rs = ps.executeQuery()) {
                    return rs.next() ? rs.getObject(1) : null;
                }
            } catch (SQLException e) {
                out.error(e.getMessage());
                throw new Abort();
            }
        }

        /** SELECT @a = expr, @b = expr FROM ...: the variables take the last row's values. */
        private void assignSelect(String stmt, Map<String, Object> rpc) throws SQLException {
            String rest = stmt.substring(6);
            int from = topLevelWord(rest, "FROM");
            String list = from < 0 ? rest : rest.substring(0, from);
            String tail = from < 0 ? "" : rest.substring(from);
            List<String> vars = new ArrayList<>();
            StringBuilder select = new StringBuilder("SELECT ");
            for (String item : TSql.splitTopLevel(list, ',')) {
                int eq = item.indexOf('=');
                vars.add(item.substring(0, eq).trim());
                select.append(vars.size() > 1 ? ", " : "").append(item.substring(eq + 1));
            }
            TSql.Translated t = TSql.translate(select + " " + tail, rpc);
            Object[] last = null;
            try (PreparedStatement ps = h2.prepareStatement(t.sql)) {
                bind(ps, t.values);
                try (ResultSet rs = ps.executeQuery()) {
                    while (rs.next()) {
                        last = new Object[vars.size()];
                        for (int i = 0; i < last.length; i++) {
                            last[i] = rs.getObject(i + 1);
                        }
                    }
                }
            }
            if (last != null) {
                for (int i = 0; i < last.length; i++) {
                    try (PreparedStatement ps = h2.prepareStatement("SET " + TSql.var(vars.get(i)) + " = ?")) {
                        ps.setObject(1, last[i]);
                        ps.execute();
                    }
                }
            }
        }

        private static int topLevelWord(String s, String word) {
            int depth = 0;
            int i = 0;
            while (i < s.length()) {
                int j = TSql.skipQuoted(s, i);
                if (j > i) {
                    i = j;
                    continue;
                }
                char c = s.charAt(i);
                if (c == '(') {
                    depth++;
                } else if (c == ')') {
                    depth--;
                } else if (depth == 0 && s.regionMatches(true, i, word, 0, word.length())
                        && (i == 0 || !Character.isLetterOrDigit(s.charAt(i - 1)))
                        && (i + word.length() == s.length() || !Character.isLetterOrDigit(s.charAt(i + word.length())))) {
                    return i;
                }
                i++;
            }
            return -1;
        }

        /**
         * Binds values as SQL Server would convert them for what they meet: date texts become datetimes
         * where H2 expects a date, bit texts become booleans, texts stay texts in string columns.
         */
        void bind(PreparedStatement ps, List<Object> values) throws SQLException {
            ParameterMetaData md = values.isEmpty() ? null : ps.getParameterMetaData();
            for (int i = 0; i < values.size(); i++) {
                Object v = values.get(i);
                if (v instanceof String) {
                    String s = (String) v;
                    String type = md.getParameterTypeName(i + 1).toUpperCase(Locale.ROOT);
                    LocalDateTime d;
                    if ((type.startsWith("TIMESTAMP") || type.equals("DATE")) && (d = TSql.parseDate(s)) != null) {
                        v = type.equals("DATE") ? d.toLocalDate() : d;
                    } else if (type.equals("BOOLEAN") && s.trim().matches("(?i)1|0|true|false")) {
                        v = s.trim().equals("1") || s.trim().equalsIgnoreCase("true");
                    } else if (type.equals("CHARACTER VARYING") && (d = TSql.parseDate(s)) != null) {
                        v = TSql.isoText(d); // unknown context, e.g. compared with an expression
                    }
                }
                ps.setObject(i + 1, v);
            }
        }

        /** Runs a stored procedure for an RPC: its results, RETURNSTATUS, OUTPUT values, DONEPROC. */
        void call(Proc p, List<RpcParam> args, Out out) {
            try {
                callBody(p, args, out);
            } catch (Abort a) {
                out.done(DONEPROC, ERROR, 0);
                return;
            }
            // The status is always 0: a RETURN n in the body only stops it, unlike SQL Server,
            // which reports n.
            out.returnStatus(0);
            for (int i = 0; i < args.size(); i++) {
                RpcParam a = args.get(i);
                if (a.output) {
                    String[] decl = declFor(p, args, i);
                    Object v = null;
                    if (decl != null) {
                        try (PreparedStatement ps = h2.prepareStatement("SELECT " + TSql.var(decl[0])); ResultSet rs = ps.executeQuery()) {
                            v = rs.next() ? rs.getObject(1) : null;
                        } catch (SQLException e) {
                            v = null;
                        }
                    }
                    out.returnValue(decl == null ? "" : decl[0], v, a.typeInfo);
                }
            }
            out.done(DONEPROC, 0, 0);
        }

        private static String[] declFor(Proc p, List<RpcParam> args, int i) {
            String name = args.get(i).name;
            if (name != null && !name.isEmpty()) {
                for (String[] d : p.params) {
                    if (d[0].equalsIgnoreCase(name)) {
                        return d;
                    }
                }
                return null;
            }
            return i < p.params.size() ? p.params.get(i) : null;
        }

        private void callBody(Proc p, List<RpcParam> args, Out out) throws Abort {
            boolean savedNocount = nocount;
            try {
                for (int k = 0; k < p.params.size(); k++) {
                    String[] d = p.params.get(k);
                    RpcParam a = null;
                    for (int i = 0; i < args.size(); i++) {
                        if (declFor(p, args, i) == d) {
                            a = args.get(i);
                        }
                    }
                    Object v = a == null ? null : a.value;
                    if (v instanceof String && TSql.isDateType(d[1]) && TSql.parseDate((String) v) != null) {
                        v = TSql.parseDate((String) v);
                    } else if (v instanceof String && d[1].equalsIgnoreCase("bit")) {
                        v = ((String) v).trim().equals("1") || ((String) v).trim().equalsIgnoreCase("true");
                    }
                    String expr = a == null && d[2] != null ? d[2] : "?";
                    // Parameters are set as session variables too, so the caller's variables of
                    // the same name are overwritten and the values remain after the call, unlike
                    // SQL Server, where they are local to the procedure.
                    try (PreparedStatement ps = h2.prepareStatement("SET " + TSql.var(d[0]) + " = CAST(" + (expr.equals("?") ? expr : TSql.translate(expr, null).sql) + " AS " + TSql.h2Type(d[1]) + ")")) {
                        if (expr.equals("?")) {
                            ps.setObject(1, v);
                        }
                        ps.execute();
                    } catch (SQLException e) {
                        out.error("Error converting parameter " + d[0] + " of " + p.name + ": " + e.getMessage());
                        throw new Abort();
                    }
                }
                for (String stmt : p.body) {
                    if (stmt.matches("(?is)RETURN\\b.*")) {
                        break;
                    }
                    run(stmt, null, out, DONEINPROC);
                }
            } finally {
                nocount = savedNocount;
            }
        }
    }

    private Engine() {
    }
}
