/*
 * Lets screens that save PDFs run under Robolectric by replacing two device features. One is a
 * content provider that turns MediaStore inserts into files on external storage. The other is a
 * PdfDocument shadow that keeps finished pages and writes the text drawn on them as a small PDF. A
 * screen inserts to get a uri and opens that uri for writing through openFile. It then builds
 * pages with startPage and finishPage and calls writeTo on the opened stream. Only pages passed to
 * finishPage reach the output.
 */
package com.evrofen.pumpmanager;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.pdf.PdfDocument;
import android.net.Uri;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowCanvas;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * What the screens that write PDF files need of the device and Robolectric lacks: a PDF writer and MediaStore.
 * AppTestSupport registers both for every job test.
 */
public class DeviceStandIns {

    /**
     * Stands in for the device's MediaStore, which Robolectric lacks: an inserted entry is a file on
     * shared storage at RELATIVE_PATH/DISPLAY_NAME, and its uri opens that file.
     */
    public static class DeviceMediaStore extends ContentProvider {
        /**
         * Files kept in insertion order; a uri's id is its position plus one, so ids start at 1
         * and are never reused.
         */
        private final List<File> files = new ArrayList<>();

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            File file = new File(Environment.getExternalStorageDirectory(), values.getAsString(MediaStore.MediaColumns.RELATIVE_PATH)
                    + "/" + values.getAsString(MediaStore.MediaColumns.DISPLAY_NAME));
            // Creates the folder so that opening the file for writing later can succeed; the
            // result is ignored because the folder may already exist.
            file.getParentFile().mkdirs();
            files.add(file);
            // The first insert returns id 1 and the second id 2, matching the list size after each
            // add.
            return ContentUris.withAppendedId(uri, files.size());
        }

        @Override
        public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
            // Id 1 maps to files.get(0); an id that insert never returned throws
            // IndexOutOfBoundsException. The mode string, such as "w", is turned into open flags.
            return ParcelFileDescriptor.open(files.get((int) ContentUris.parseId(uri) - 1), ParcelFileDescriptor.parseMode(mode));
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            return null;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /**
     * Stands in for the device's native PDF writer, which Robolectric lacks: each page is drawn on a
     * plain canvas, and writeTo writes a PDF holding the text drawn on each page where it was drawn.
     */
    @Implements(PdfDocument.class)
    public static class DevicePdfDocument {
        private final List<PdfDocument.Page> pages = new ArrayList<>();

        /**
         * Left empty so that no native document is created.
         */
        @Implementation
        protected void __constructor__() {
        }

        @Implementation
        protected PdfDocument.Page startPage(PdfDocument.PageInfo info) {
            // ShadowCanvas records the text drawn on this bitmap-backed canvas, and writeTo reads
            // it back from there.
            Canvas canvas = new Canvas(Bitmap.createBitmap(info.getPageWidth(), info.getPageHeight(), Bitmap.Config.ARGB_8888));
            // Page has no public constructor, so it is built through reflection with this canvas
            // and info.
            return ReflectionHelpers.callConstructor(PdfDocument.Page.class,
                    ClassParameter.from(Canvas.class, canvas), ClassParameter.from(PdfDocument.PageInfo.class, info));
        }

        @Implementation
        protected void finishPage(PdfDocument.Page page) {
            pages.add(page);
        }

        @Implementation
        protected void close() {
        }

        @Implementation
        protected void writeTo(OutputStream out) throws IOException {
            // Entry i becomes PDF object i+1: the catalog is 1, the page tree 2 and the font 3;
            // each page then adds its content object and its page object.
            List<String> objects = new ArrayList<>();
            StringBuilder kids = new StringBuilder();
            objects.add("<< /Type /Catalog /Pages 2 0 R >>");
            // Keeps slot 2 for the page tree, which is set once every page number is known.
            objects.add(null);
            objects.add("<< /Type /Font /Subtype /Type1 /BaseFont /Times-Roman >>");
            for (PdfDocument.Page page : pages) {
                ShadowCanvas canvas = Shadow.extract(page.getCanvas());
                int height = page.getInfo().getPageHeight();
                StringBuilder content = new StringBuilder();
                for (int i = 0; i < canvas.getTextHistoryCount(); i++) {
                    ShadowCanvas.TextHistoryEvent t = canvas.getDrawnTextEvent(i);
                    // Non-printable characters become '?'. Backslashes are escaped before
                    // parentheses, so the backslashes added for parentheses are not doubled.
                    String text = t.text.replaceAll("[^\\x20-\\x7e]", "?").replace("\\", "\\\\").replace("(", "\\(").replace(")", "\\)");
                    // PDF measures y from the bottom, so with height 842 and t.y 100 the text goes
                    // at 742.0. Locale.ROOT keeps the decimal point a dot.
                    content.append(String.format(java.util.Locale.ROOT, "BT /F1 %.1f Tf %.1f %.1f Td (%s) Tj ET%n",
                            t.paint.getTextSize(), t.x, height - t.y, text));
                }
                objects.add("<< /Length " + content.length() + " >>\nstream\n" + content + "endstream");
                // objects.size() now equals the content object's number; for the first page the
                // content is object 4 and the page is object 5.
                objects.add("<< /Type /Page /Parent 2 0 R /MediaBox [0 0 " + page.getInfo().getPageWidth() + " " + height
                        + "] /Resources << /Font << /F1 3 0 R >> >> /Contents " + (objects.size()) + " 0 R >>");
                // Records this page's object number, so two pages give "5 0 R 7 0 R ".
                kids.append(objects.size()).append(" 0 R ");
            }
            objects.set(1, "<< /Type /Pages /Kids [" + kids + "] /Count " + pages.size() + " >>");
            ByteArrayOutputStream pdf = new ByteArrayOutputStream();
            pdf.write("%PDF-1.4\n".getBytes(StandardCharsets.ISO_8859_1));
            List<Integer> offsets = new ArrayList<>();
            for (int i = 0; i < objects.size(); i++) {
                // Byte offset of each object before it is written, which the xref table needs.
                offsets.add(pdf.size());
                pdf.write(((i + 1) + " 0 obj\n" + objects.get(i) + "\nendobj\n").getBytes(StandardCharsets.ISO_8859_1));
            }
            int xref = pdf.size();
            // One entry more than the objects, for the free entry 0.
            StringBuilder tail = new StringBuilder("xref\n0 " + (objects.size() + 1) + "\n0000000000 65535 f \n");
            for (int offset : offsets) {
                // Each offset is padded to ten digits, as an xref line requires.
                tail.append(String.format("%010d 00000 n \n", offset));
            }
            // startxref points at the byte where "xref" begins.
            tail.append("trailer\n<< /Size ").append(objects.size() + 1).append(" /Root 1 0 R >>\nstartxref\n").append(xref).append("\n%%EOF\n");
            pdf.write(tail.toString().getBytes(StandardCharsets.ISO_8859_1));
            out.write(pdf.toByteArray());
            out.flush();
        }
    }
}
