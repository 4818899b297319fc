// A plain stand-in for Microsoft SQL Server, which can't be had on these machines. It speaks the part of
// TDS 7.1 that the jTDS 1.3.1 driver uses with its default settings (login, SQL batches, RPC calls of
// sp_prepare / sp_execute / sp_executesql / sp_unprepare and of named procedures, attention) and runs
// every statement on an in-memory H2 database in MODE=MSSQLServer (see Engine and TSql).
package stubs.sqlserver;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.math.RoundingMode;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Types;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.OffsetDateTime;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Accepts TDS connections on the loopback address, one daemon thread per socket, and dispatches
 * each request message by packet type to login, SQL batch or RPC handling. Only the login message
 * creates the session, and every later request relies on it. Engine.Session runs the SQL and
 * reports results through the Engine.Out callbacks, which append tokens to one shared buffer per
 * connection. After each request, flush splits that buffer into response packets and sends them.
 * Reader decodes the little-endian request fields and the RPC parameter values.
 */
public class SqlServerStandIn {

    private static ServerSocket server;

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 1433;
        ServerSocket ss = new ServerSocket(port, 50, InetAddress.getByName("127.0.0.1"));
        System.out.println("SQL Server stand-in ready on 127.0.0.1:" + port);
        accept(ss);
    }

    /** Starts the stand-in on 127.0.0.1:port in daemon threads; later calls do nothing. */
    public static synchronized void start(int port) {
        if (server != null) {
            return;
        }
        try {
            server = new ServerSocket(port, 50, InetAddress.getByName("127.0.0.1"));
        } catch (IOException e) {
            throw new IllegalStateException("cannot listen on 127.0.0.1:" + port, e);
        }
        Thread t = new Thread(() -> accept(server), "sqlserver-stand-in");
        t.setDaemon(true);
        t.start();
    }

    /** Drops every database; the next login to a name creates it again from its script. */
    public static synchronized void resetDatabases() {
        Engine.reset();
    }

    private static void accept(ServerSocket ss) {
        while (!ss.isClosed()) {
            try {
                Socket s = ss.accept();
                Thread t = new Thread(() -> new Connection(s).serve(), "sqlserver-stand-in-conn");
                t.setDaemon(true);
                t.start();
            } catch (IOException e) {
                if (ss.isClosed()) {
                    return;
                }
            }
        }
    }

    private static final byte[] COLLATION = {0x09, 0x04, (byte) 0xD0, 0x00, 0x34}; // SQL_Latin1_General_CP1_CI_AS

    /** One client connection: reads requests, answers with token streams. */
    private static final class Connection implements Engine.Out {
        private final Socket socket;
        private DataInputStream in;
        private OutputStream os;
        private int packetSize = 4096;
        private final ByteArrayOutputStream buf = new ByteArrayOutputStream();
        private Engine.Session session;
        private boolean afterRows;

        Connection(Socket socket) {
            this.socket = socket;
        }

        void serve() {
            try (Socket s = socket) {
                in = new DataInputStream(s.getInputStream());
                os = s.getOutputStream();
                while (true) {
                    int[] type = new int[1];
                    byte[] msg = readMessage(type);
                    if (msg == null) {
                        return;
                    }
                    Reader r = new Reader(msg);
                    switch (type[0]) {
                        case 0x10:
                            login(r);
                            break;
                        case 0x01:
                            session.batch(r.ucs2(msg.length / 2), this);
                            break;
                        case 0x03:
                            rpc(r);
                            break;
                        case 0x06:
                            // A batch runs to completion before the next message is read, so an
                            // attention sent during a batch is only acknowledged after all of that
                            // batch's results. SQL Server instead stops the running batch when the
                            // attention arrives.
                            done(Engine.DONE, 0x20, 0);
                            break;
                        case 0x12:
                            // A request to negotiate encryption ends the connection here, whereas
                            // SQL Server answers PRELOGIN and can then carry out the login with or
                            // without TLS.
                            throw new IOException("encryption (PRELOGIN) is not supported by the stand-in");
                        default:
                            error("Unsupported TDS packet type " + type[0]);
                            done(Engine.DONE, Engine.ERROR, 0);
                    }
                    flush();
                }
            } catch (IOException | RuntimeException e) {
                if (!(e instanceof EOFException)) {
                    System.err.println("[sqlserver stand-in] connection ended: " + e);
                }
            } finally {
                if (session != null) {
                    session.close();
                }
            }
        }

        /** Reads packets up to the end-of-message bit; null at end of stream. */
        private byte[] readMessage(int[] type) throws IOException {
            ByteArrayOutputStream msg = new ByteArrayOutputStream();
            byte[] header = new byte[8];
            while (true) {
                int first = in.read();
                if (first < 0) {
                    return null;
                }
                header[0] = (byte) first;
                in.readFully(header, 1, 7);
                type[0] = header[0] & 0xFF;
                int len = ((header[2] & 0xFF) << 8) | (header[3] & 0xFF);
                byte[] body = new byte[len - 8];
                in.readFully(body);
                msg.write(body);
                if ((header[1] & 0x01) != 0) {
                    return msg.toByteArray();
                }
            }
        }

        // ---------------------------------------------------------------- login

        private void login(Reader r) throws IOException {
            int requested = r.intAt(8);
            if (requested >= 512 && requested <= 32767) {
                packetSize = requested;
            }
            String db = r.ucs2At(r.shortAt(68), r.shortAt(70));
            if (db.isEmpty()) {
                db = "master";
            }
            try {
                session = new Engine.Session(db);
            } catch (SQLException e) {
                error("Cannot open database \"" + db + "\" requested by the login. " + e.getMessage());
                done(Engine.DONE, Engine.ERROR, 0);
                flush();
                throw new IOException("login failed: " + e.getMessage());
            }
            ByteArrayOutputStream t = new ByteArrayOutputStream();
            t.write(1); // SQL_TSQL
            t.write(new byte[] {0x71, 0x00, 0x00, 0x01});
            bvarchar(t, "Microsoft SQL Server");
            t.write(new byte[] {10, 0, 0x06, 0x40});
            token(0xAD, t.toByteArray());
            envChange(1, ucs(db), ucs("master"));
            envChange(4, ucs(Integer.toString(packetSize)), ucs("4096"));
            ByteArrayOutputStream c = new ByteArrayOutputStream();
            c.write(7);
            c.write(5);
            c.write(COLLATION);
            c.write(0);
            token(0xE3, c.toByteArray());
            done(Engine.DONE, 0, 0);
        }

        private void envChange(int type, byte[] now, byte[] old) {
            ByteArrayOutputStream t = new ByteArrayOutputStream();
            t.write(type);
            t.write(now.length / 2);
            t.write(now, 0, now.length);
            t.write(old.length / 2);
            t.write(old, 0, old.length);
            token(0xE3, t.toByteArray());
        }

        // ---------------------------------------------------------------- RPC

        private static final String[] SP_NAMES = {null, "sp_cursor", "sp_cursoropen", "sp_cursorprepare", "sp_cursorexecute",
            "sp_cursorprepexec", "sp_cursorunprepare", "sp_cursorfetch", "sp_cursoroption", "sp_cursorclose",
            "sp_executesql", "sp_prepare", "sp_execute", "sp_prepexec", "sp_prepexecrpc", "sp_unprepare"};

        private void rpc(Reader r) {
            while (r.pos < r.data.length) {
                int nameLen = r.u16();
                String name = nameLen == 0xFFFF ? SP_NAMES[r.u16()] : r.ucs2(nameLen);
                r.u16(); // option flags
                List<Engine.RpcParam> params = new ArrayList<>();
                while (r.pos < r.data.length && (r.data[r.pos] & 0xFF) != 0x80 && (r.data[r.pos] & 0xFF) != 0xFF) {
                    params.add(r.param());
                }
                if (r.pos < r.data.length) {
                    r.pos++; // batch separator
                }
                call(name, params);
            }
        }

        private void call(String name, List<Engine.RpcParam> p) {
            String n = name.toLowerCase(Locale.ROOT);
            switch (n) {
                case "sp_prepare": {
                    int handle = session.nextHandle++;
                    session.prepared.put(handle, new String[] {str(p.get(1).value), str(p.get(2).value)});
                    returnStatus(0);
                    returnValue("@handle", handle, p.get(0).typeInfo);
                    done(Engine.DONEPROC, 0, 0);
                    return;
                }
                case "sp_prepexec": {
                    int handle = session.nextHandle++;
                    session.prepared.put(handle, new String[] {str(p.get(1).value), str(p.get(2).value)});
                    returnValue("@handle", handle, p.get(0).typeInfo);
                    session.execute(str(p.get(2).value), named(str(p.get(1).value), p.subList(3, p.size())), this);
                    return;
                }
                case "sp_execute": {
                    String[] prep = session.prepared.get(((Number) p.get(0).value).intValue());
                    if (prep == null) {
                        error("Could not find prepared statement with handle " + p.get(0).value + ".");
                        done(Engine.DONEPROC, Engine.ERROR, 0);
                        return;
                    }
                    session.execute(prep[1], named(prep[0], p.subList(1, p.size())), this);
                    return;
                }
                case "sp_executesql":
                    session.execute(str(p.get(0).value), named(p.size() > 1 ? str(p.get(1).value) : "", p.subList(Math.min(2, p.size()), p.size())), this);
                    return;
                case "sp_unprepare":
                    session.prepared.remove(((Number) p.get(0).value).intValue());
                    done(Engine.DONEPROC, 0, 0);
                    return;
                default:
                    Engine.Proc proc = session.proc(name);
                    if (proc == null) {
                        error("Could not find stored procedure '" + name + "'.");
                        done(Engine.DONEPROC, Engine.ERROR, 0);
                        return;
                    }
                    session.call(proc, p, this);
            }
        }

        private static String str(Object o) {
            return o == null ? "" : o.toString();
        }

        /** Maps the parameter definitions "@P0 nvarchar(4000),@P1 int" to the values sent. */
        private static Map<String, Object> named(String defs, List<Engine.RpcParam> values) {
            Map<String, Object> m = new HashMap<>();
            List<String> d = defs.trim().isEmpty() ? List.of() : TSql.splitTopLevel(defs, ',');
            for (int i = 0; i < values.size() && i < d.size(); i++) {
                String pname = values.get(i).name != null && !values.get(i).name.isEmpty()
                        ? values.get(i).name : d.get(i).trim().split("\\s+")[0];
                m.put(pname.toUpperCase(Locale.ROOT), values.get(i).value);
            }
            return m;
        }

        // ---------------------------------------------------------------- tokens (Engine.Out)

        private enum Kind { INT1, INT2, INT4, INT8, BIT, FLT4, FLT8, DECIMAL, DATETIME, NVARCHAR, NTEXT, VARBINARY }

        private static final class Col {
            Kind kind;
            int prec;
            int scale;
        }

        @Override
        public long rows(ResultSet rs) throws SQLException {
            ResultSetMetaData md = rs.getMetaData();
            int n = md.getColumnCount();
            List<Object[]> rows = new ArrayList<>();
            while (rs.next()) {
                Object[] row = new Object[n];
                for (int i = 0; i < n; i++) {
                    row[i] = value(rs, md.getColumnType(i + 1), i + 1);
                }
                rows.add(row);
            }
            Col[] cols = new Col[n];
            ByteArrayOutputStream t = new ByteArrayOutputStream();
            t.write(n & 0xFF);
            t.write(n >> 8);
            for (int i = 0; i < n; i++) {
                cols[i] = column(md, i + 1, rows);
                t.write(md.isNullable(i + 1) == ResultSetMetaData.columnNoNulls ? 0 : 1); // user type
                t.write(0);
                t.write(md.isNullable(i + 1) == ResultSetMetaData.columnNoNulls ? 0 : 1); // flags
                t.write(0);
                typeInfo(t, cols[i]);
                bvarchar(t, md.getColumnLabel(i + 1));
            }
            raw(0x81);
            buf.write(t.toByteArray(), 0, t.size());
            for (Object[] row : rows) {
                raw(0xD1);
                for (int i = 0; i < n; i++) {
                    writeValue(buf, cols[i], row[i]);
                }
            }
            afterRows = true;
            return rows.size();
        }

        private static Object value(ResultSet rs, int type, int i) throws SQLException {
            Object v;
            switch (type) {
                case Types.TIMESTAMP:
                    v = rs.getObject(i, LocalDateTime.class);
                    break;
                case Types.TIMESTAMP_WITH_TIMEZONE:
                    OffsetDateTime o = rs.getObject(i, OffsetDateTime.class);
                    v = o == null ? null : o.toLocalDateTime();
                    break;
                case Types.DATE:
                    LocalDate d = rs.getObject(i, LocalDate.class);
                    v = d == null ? null : d.toString(); // SQL Server sends date to TDS 7.1 clients as nvarchar
                    break;
                case Types.BINARY:
                case Types.VARBINARY:
                case Types.LONGVARBINARY:
                case Types.BLOB:
                    v = rs.getBytes(i);
                    break;
                case Types.TIME:
                case Types.CHAR:
                case Types.VARCHAR:
                case Types.LONGVARCHAR:
                case Types.NCHAR:
                case Types.NVARCHAR:
                case Types.CLOB:
                case Types.NCLOB:
                case Types.OTHER:
                case Types.JAVA_OBJECT:
                    v = rs.getString(i);
                    break;
                default:
                    v = rs.getObject(i);
            }
            return rs.wasNull() ? null : v;
        }

        private static Col column(ResultSetMetaData md, int i, List<Object[]> rows) throws SQLException {
            Col c = new Col();
            switch (md.getColumnType(i)) {
                case Types.TINYINT: c.kind = Kind.INT1; break;
                case Types.SMALLINT: c.kind = Kind.INT2; break;
                case Types.INTEGER:
                case Types.NULL: c.kind = Kind.INT4; break;
                case Types.BIGINT: c.kind = Kind.INT8; break;
                case Types.BOOLEAN:
                case Types.BIT: c.kind = Kind.BIT; break;
                case Types.REAL: c.kind = Kind.FLT4; break;
                case Types.FLOAT:
                case Types.DOUBLE: c.kind = Kind.FLT8; break;
                case Types.DECIMAL:
                case Types.NUMERIC:
                    c.kind = Kind.DECIMAL;
                    c.scale = Math.max(0, Math.min(md.getScale(i), 38));
                    c.prec = Math.max(c.scale, Math.min(Math.max(md.getPrecision(i), 1), 38));
                    break;
                case Types.TIMESTAMP:
                case Types.TIMESTAMP_WITH_TIMEZONE: c.kind = Kind.DATETIME; break;
                case Types.BINARY:
                case Types.VARBINARY:
                case Types.LONGVARBINARY:
                case Types.BLOB: c.kind = Kind.VARBINARY; break;
                default:
                    int longest = 1;
                    for (Object[] r : rows) {
                        if (r[i - 1] != null) {
                            longest = Math.max(longest, ((String) r[i - 1]).length());
                        }
                    }
                    // The column type is chosen from the longest value in this particular result,
                    // so the same column can arrive as nvarchar in one query and as ntext in
                    // another. In SQL Server the type comes from the column's declared type.
                    c.kind = longest > 4000 ? Kind.NTEXT : Kind.NVARCHAR;
                    c.prec = Math.max(longest, Math.min(Math.max(md.getPrecision(i), 1), 4000));
            }
            return c;
        }

        private static void typeInfo(ByteArrayOutputStream t, Col c) {
            switch (c.kind) {
                case INT1: t.write(0x26); t.write(1); break;
                case INT2: t.write(0x26); t.write(2); break;
                case INT4: t.write(0x26); t.write(4); break;
                case INT8: t.write(0x26); t.write(8); break;
                case BIT: t.write(0x68); t.write(1); break;
                case FLT4: t.write(0x6D); t.write(4); break;
                case FLT8: t.write(0x6D); t.write(8); break;
                case DECIMAL: t.write(0x6A); t.write(17); t.write(c.prec); t.write(c.scale); break;
                case DATETIME: t.write(0x6F); t.write(8); break;
                case NVARCHAR:
                    t.write(0xE7);
                    short16(t, c.prec * 2);
                    t.write(COLLATION, 0, 5);
                    break;
                case NTEXT:
                    t.write(0x63);
                    int32(t, 0x7FFFFFFF);
                    t.write(COLLATION, 0, 5);
                    short16(t, 0); // table name
                    break;
                default:
                    t.write(0xA5);
                    short16(t, 8000);
            }
        }

        private static void writeValue(ByteArrayOutputStream t, Col c, Object v) {
            if (v == null) {
                switch (c.kind) {
                    case NVARCHAR:
                    case VARBINARY: short16(t, 0xFFFF); break;
                    case NTEXT: t.write(0); break;
                    default: t.write(0);
                }
                return;
            }
            switch (c.kind) {
                case INT1: t.write(1); t.write(((Number) v).intValue()); break;
                case INT2: t.write(2); short16(t, ((Number) v).intValue()); break;
                case INT4: t.write(4); int32(t, ((Number) v).intValue()); break;
                case INT8: t.write(8); int64(t, ((Number) v).longValue()); break;
                case BIT: t.write(1); t.write(Boolean.TRUE.equals(v) ? 1 : 0); break;
                case FLT4: t.write(4); int32(t, Float.floatToIntBits(((Number) v).floatValue())); break;
                case FLT8: t.write(8); int64(t, Double.doubleToLongBits(((Number) v).doubleValue())); break;
                case DECIMAL: {
                    BigDecimal d = v instanceof BigDecimal ? (BigDecimal) v : new BigDecimal(v.toString());
                    byte[] mag = d.setScale(c.scale, RoundingMode.HALF_UP).unscaledValue().abs().toByteArray();
                    // Every decimal is sent with 17 value bytes, matching the length of 17 written
                    // by typeInfo, whereas SQL Server uses the shortest of 5, 9, 13 or 17 bytes
                    // that fits the precision.
                    t.write(17);
                    t.write(d.signum() < 0 ? 0 : 1);
                    byte[] le = new byte[16];
                    for (int k = 0; k < mag.length && k < 16; k++) {
                        le[k] = mag[mag.length - 1 - k];
                    }
                    t.write(le, 0, 16);
                    break;
                }
                case DATETIME: {
                    LocalDateTime d = (LocalDateTime) v;
                    long days = ChronoUnit.DAYS.between(LocalDate.of(1900, 1, 1), d.toLocalDate());
                    long ticks = Math.round(d.toLocalTime().toNanoOfDay() * 300.0 / 1_000_000_000L);
                    if (ticks >= 300L * 86400) {
                        days++;
                        ticks = 0;
                    }
                    t.write(8);
                    int32(t, (int) days);
                    int32(t, (int) ticks);
                    break;
                }
                case NVARCHAR: {
                    byte[] b = v.toString().getBytes(StandardCharsets.UTF_16LE);
                    short16(t, b.length);
                    t.write(b, 0, b.length);
                    break;
                }
                case NTEXT: {
                    byte[] b = v.toString().getBytes(StandardCharsets.UTF_16LE);
                    t.write(16);
                    t.write(new byte[16], 0, 16); // text pointer
                    t.write(new byte[8], 0, 8); // timestamp
                    int32(t, b.length);
                    t.write(b, 0, b.length);
                    break;
                }
                default: {
                    byte[] b = (byte[]) v;
                    // Values longer than 8000 bytes are cut to their first 8000 bytes, whereas SQL
                    // Server sends the whole value, as image to TDS 7.1 clients.
                    short16(t, Math.min(b.length, 8000));
                    t.write(b, 0, Math.min(b.length, 8000));
                }
            }
        }

        @Override
        public void done(int token, int status, long count) {
            raw(token);
            short16(buf, status);
            short16(buf, afterRows ? 0xC1 : (status & Engine.COUNT) != 0 ? 0xC3 : 0); // SELECT: jTDS reads no update count
            int32(buf, (int) count);
            afterRows = false;
        }

        @Override
        public void error(String message) {
            ByteArrayOutputStream t = new ByteArrayOutputStream();
            int32(t, 50000);
            t.write(1); // state
            t.write(16); // class
            byte[] m = ucs(message);
            short16(t, m.length / 2);
            t.write(m, 0, m.length);
            bvarchar(t, "STANDIN");
            bvarchar(t, "");
            short16(t, 1);
            token(0xAA, t.toByteArray());
        }

        @Override
        public void returnStatus(int status) {
            raw(0x79);
            int32(buf, status);
        }

        @Override
        public void returnValue(String name, Object v, byte[] nullTypeInfo) {
            ByteArrayOutputStream t = new ByteArrayOutputStream();
            short16(t, 0); // ordinal
            bvarchar(t, name);
            t.write(1); // output parameter
            short16(t, 0); // user type
            short16(t, 0); // flags
            if (v == null && nullTypeInfo != null) {
                t.write(nullTypeInfo, 0, nullTypeInfo.length);
                int type = nullTypeInfo[0] & 0xFF;
                if (type == 0xE7 || type == 0xA7 || type == 0xA5 || type == 0xAD || type == 0xAF) {
                    short16(t, 0xFFFF);
                } else {
                    t.write(0);
                }
            } else {
                Col c = new Col();
                if (v instanceof Byte || v instanceof Short || v instanceof Integer) {
                    c.kind = Kind.INT4;
                    v = ((Number) v).intValue();
                } else if (v instanceof Long) {
                    c.kind = Kind.INT8;
                } else if (v instanceof Boolean) {
                    c.kind = Kind.BIT;
                } else if (v instanceof Float || v instanceof Double) {
                    c.kind = Kind.FLT8;
                } else if (v instanceof BigDecimal || v instanceof BigInteger) {
                    c.kind = Kind.DECIMAL;
                    BigDecimal d = new BigDecimal(v.toString());
                    c.scale = Math.max(0, Math.min(d.scale(), 38));
                    c.prec = 38;
                    v = d;
                } else if (v instanceof java.sql.Timestamp || v instanceof LocalDateTime) {
                    c.kind = Kind.DATETIME;
                    v = v instanceof LocalDateTime ? v : ((java.sql.Timestamp) v).toLocalDateTime();
                } else if (v instanceof byte[]) {
                    c.kind = Kind.VARBINARY;
                } else {
                    c.kind = Kind.NVARCHAR;
                    c.prec = 4000;
                    v = v == null ? null : v.toString();
                }
                typeInfo(t, c);
                writeValue(t, c, v);
            }
            raw(0xAC);
            buf.write(t.toByteArray(), 0, t.size());
        }

        // ---------------------------------------------------------------- output

        private void token(int type, byte[] body) {
            raw(type);
            short16(buf, body.length);
            buf.write(body, 0, body.length);
        }

        private void raw(int b) {
            buf.write(b);
        }

        /** Sends the buffered tokens as response packets of at most packetSize bytes. */
        private void flush() throws IOException {
            byte[] all = buf.toByteArray();
            buf.reset();
            int max = packetSize - 8;
            int off = 0;
            int id = 1;
            do {
                int len = Math.min(max, all.length - off);
                boolean last = off + len >= all.length;
                // Bytes 4 and 5 of every packet header carry a session id of 0, whereas SQL Server
                // puts the connection's SPID there.
                byte[] h = {0x04, (byte) (last ? 1 : 0), (byte) ((len + 8) >> 8), (byte) (len + 8), 0, 0, (byte) id++, 0};
                os.write(h);
                os.write(all, off, len);
                off += len;
            } while (off < all.length);
            os.flush();
        }

        private static byte[] ucs(String s) {
            return s.getBytes(StandardCharsets.UTF_16LE);
        }

        private static void bvarchar(ByteArrayOutputStream t, String s) {
            byte[] b = ucs(s);
            t.write(b.length / 2);
            t.write(b, 0, b.length);
        }

        private static void short16(ByteArrayOutputStream t, int v) {
            t.write(v & 0xFF);
            t.write((v >> 8) & 0xFF);
        }

        private static void int32(ByteArrayOutputStream t, int v) {
            short16(t, v & 0xFFFF);
            short16(t, (v >>> 16) & 0xFFFF);
        }

        private static void int64(ByteArrayOutputStream t, long v) {
            int32(t, (int) v);
            int32(t, (int) (v >>> 32));
        }
    }

    /** Little-endian reader over one request message. */
    private static final class Reader {
        final byte[] data;
        int pos;

        Reader(byte[] data) {
            this.data = data;
        }

        int u8() {
            return data[pos++] & 0xFF;
        }

        int u16() {
            return u8() | (u8() << 8);
        }

        int i32() {
            return u16() | (u16() << 16);
        }

        long i64() {
            return (i32() & 0xFFFFFFFFL) | ((long) i32() << 32);
        }

        int shortAt(int at) {
            return (data[at] & 0xFF) | ((data[at + 1] & 0xFF) << 8);
        }

        int intAt(int at) {
            return shortAt(at) | (shortAt(at + 2) << 16);
        }

        String ucs2At(int at, int chars) {
            return new String(data, at, chars * 2, StandardCharsets.UTF_16LE);
        }

        String ucs2(int chars) {
            String s = ucs2At(pos, chars);
            pos += chars * 2;
            return s;
        }

        byte[] bytes(int n) {
            byte[] b = new byte[n];
            System.arraycopy(data, pos, b, 0, n);
            pos += n;
            return b;
        }

        /** One RPC parameter: name, status, TYPE_INFO and value. */
        Engine.RpcParam param() {
            Engine.RpcParam p = new Engine.RpcParam();
            p.name = ucs2(u8());
            p.output = (u8() & 0x01) != 0;
            int start = pos;
            int type = u8();
            switch (type) {
                case 0x26: case 0x68: case 0x6D: case 0x6F: case 0x6E: // INTN BITN FLTN DATETIMN MONEYN
                    pos++;
                    break;
                case 0x6A: case 0x6C: // DECIMALN NUMERICN
                    pos += 3;
                    break;
                case 0xE7: case 0xA7: case 0xAF: case 0xEF: // NVARCHAR VARCHAR CHAR NCHAR
                    pos += 7;
                    break;
                case 0xA5: case 0xAD: // VARBINARY BINARY
                    pos += 2;
                    break;
                case 0x63: case 0x23: // NTEXT TEXT
                    pos += 9;
                    break;
                case 0x22: // IMAGE
                    pos += 4;
                    break;
                case 0x30: case 0x32: case 0x34: case 0x38: case 0x3E: case 0x3D: case 0x7F: case 0x3B: // fixed
                    break;
                default:
                    // A parameter type that is not listed above, such as uniqueidentifier, ends
                    // the whole connection through the catch in serve, whereas SQL Server accepts
                    // such parameters.
                    throw new IllegalStateException("unsupported RPC parameter type 0x" + Integer.toHexString(type));
            }
            p.typeInfo = java.util.Arrays.copyOfRange(data, start, pos);
            p.value = value(type, p.typeInfo);
            return p;
        }

        private Object value(int type, byte[] ti) {
            switch (type) {
                case 0x30: return u8();
                case 0x32: return u8() != 0;
                case 0x34: return (short) u16();
                case 0x38: return i32();
                case 0x7F: return i64();
                case 0x3E: return Double.longBitsToDouble(i64());
                case 0x3B: return (double) Float.intBitsToFloat(i32());
                case 0x3D: return datetime(i32(), i32());
                default:
                    break;
            }
            if (type == 0xE7 || type == 0xA7 || type == 0xAF || type == 0xEF || type == 0xA5 || type == 0xAD) {
                int len = u16();
                if (len == 0xFFFF) {
                    return null;
                }
                byte[] b = bytes(len);
                return text(type, b);
            }
            if (type == 0x63 || type == 0x23 || type == 0x22) {
                int len = i32();
                if (len <= 0) {
                    return null;
                }
                return text(type, bytes(len));
            }
            int len = u8();
            if (len == 0) {
                return null;
            }
            switch (type) {
                case 0x26:
                    return len == 1 ? u8() : len == 2 ? (int) (short) u16() : len == 4 ? i32() : i64();
                case 0x68:
                    return u8() != 0;
                case 0x6D:
                    return len == 4 ? (double) Float.intBitsToFloat(i32()) : Double.longBitsToDouble(i64());
                case 0x6F:
                    return len == 4 ? datetime(u16(), u16() * 60 * 300) : datetime(i32(), i32());
                case 0x6E:
                    if (len == 4) {
                        return BigDecimal.valueOf(i32(), 4);
                    }
                    long hi = i32();
                    long lo = i32() & 0xFFFFFFFFL;
                    return BigDecimal.valueOf((hi << 32) | lo, 4);
                default: { // DECIMALN / NUMERICN
                    int sign = u8();
                    byte[] le = bytes(len - 1);
                    byte[] be = new byte[le.length + 1];
                    for (int k = 0; k < le.length; k++) {
                        be[be.length - 1 - k] = le[k];
                    }
                    BigDecimal d = new BigDecimal(new BigInteger(be), ti[3] & 0xFF);
                    return sign == 0 ? d.negate() : d;
                }
            }
        }

        private static Object text(int type, byte[] b) {
            if (type == 0xE7 || type == 0xEF || type == 0x63) {
                return new String(b, StandardCharsets.UTF_16LE);
            }
            if (type == 0xA7 || type == 0xAF || type == 0x23) {
                // Single-byte text is always decoded as windows-1252 and the collation bytes in
                // its TYPE_INFO are ignored, whereas SQL Server reads it with the code page of
                // that collation.
                return new String(b, java.nio.charset.Charset.forName("windows-1252"));
            }
            return b;
        }

        private static LocalDateTime datetime(int days, int ticks) {
            return LocalDate.of(1900, 1, 1).atStartOfDay().plusDays(days).plusNanos(Math.round(ticks * (1_000_000_000.0 / 300)));
        }
    }
}
