// Stand-in for the platform's PDF renderer (the native pdfium behind android.graphics.pdf, which a
// test host hasn't got), as Robolectric shadows of PdfRenderer and its Page for the calls the
// analysis view makes: page count, page size, render, close. It reads the document's pages, their
// MediaBox and the text shown on them, and draws that text on a white page. Both are registered in
// robolectric.properties.
package com.garralin.cloudlib.shadows;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.pdf.PdfRenderer;
import android.os.ParcelFileDescriptor;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Constructor;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

@Implements(PdfRenderer.class)
public class ShadowPdfRenderer {
    @RealObject
    private PdfRenderer real;
    private final List<List<String>> pageTexts = new ArrayList<>();
    private int width = 595, height = 842;
    /** The documents by their renderer, for the pages they open. */
    private static final Map<PdfRenderer, ShadowPdfRenderer> OPEN = new WeakHashMap<>();

    @Implementation
    protected void __constructor__(ParcelFileDescriptor input) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (InputStream in = new FileInputStream(input.getFileDescriptor())) {
            byte[] buf = new byte[4096];
            int n;
            while ((n = in.read(buf)) != -1) out.write(buf, 0, n);
        }
        String doc = new String(out.toByteArray(), StandardCharsets.ISO_8859_1);
        if (!doc.startsWith("%PDF")) {
            throw new IOException("file not in PDF format or corrupted");
        }
        // Only the first MediaBox at origin 0 0 with whole numbers counts, and it sizes every
        // page: [0 0 612 792] gives 612×792. The platform sizes each page from its own box.
        Matcher box = Pattern.compile("/MediaBox\\s*\\[\\s*0 0 (\\d+) (\\d+)\\s*\\]").matcher(doc);
        if (box.find()) {
            width = Integer.parseInt(box.group(1));
            height = Integer.parseInt(box.group(2));
        }
        // one page per page object; the text of the content streams, in order, goes to the pages
        Matcher page = Pattern.compile("/Type\\s*/Page[^s]").matcher(doc);
        while (page.find()) pageTexts.add(new ArrayList<>());
        if (pageTexts.isEmpty()) {
            throw new IOException("file not in PDF format or corrupted");
        }
        OPEN.put(real, this);
        Matcher stream = Pattern.compile("stream\\r?\\n(.*?)endstream", Pattern.DOTALL).matcher(doc);
        int index = 0;
        // Stream n gives page n its text, whatever that stream holds. The platform renders each
        // page's actual content.
        while (stream.find() && index < pageTexts.size()) {
            Matcher text = Pattern.compile("\\((.*?)\\)\\s*(Tj|')").matcher(stream.group(1));
            while (text.find()) pageTexts.get(index).add(text.group(1));
            index++;
        }
    }

    @Implementation
    protected int getPageCount() {
        return pageTexts.size();
    }

    @Implementation
    protected PdfRenderer.Page openPage(int index) {
        if (index < 0 || index >= pageTexts.size()) {
            throw new IllegalArgumentException("Invalid page index");
        }
        try {
            Constructor<PdfRenderer.Page> c = PdfRenderer.Page.class.getDeclaredConstructor(PdfRenderer.class, int.class);
            c.setAccessible(true);
            return c.newInstance(real, index);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * This is a no-op, unlike the platform, which closes the descriptor and throws
     * IllegalStateException on later use.
     */
    @Implementation
    protected void close() {
    }

    @Implements(PdfRenderer.Page.class)
    public static class ShadowPage {
        private ShadowPdfRenderer document;
        private int index;

        @Implementation
        protected void __constructor__(PdfRenderer renderer, int index) {
            this.document = OPEN.get(renderer);
            this.index = index;
        }

        @Implementation
        protected int getWidth() {
            return document.width;
        }

        @Implementation
        protected int getHeight() {
            return document.height;
        }

        @Implementation
        protected void render(Bitmap destination, Rect destClip, Matrix transform, int renderMode) {
            // Clip, transform and render mode are ignored here, unlike the platform, which honours
            // them.
            destination.eraseColor(Color.WHITE);
            Canvas canvas = new Canvas(destination);
            Paint paint = new Paint();
            paint.setColor(Color.BLACK);
            paint.setTextSize(destination.getHeight() / 50f);
            float y = paint.getTextSize() * 2;
            for (String line : document.pageTexts.get(index)) {
                canvas.drawText(line, paint.getTextSize(), y, paint);
                y += paint.getTextSize() * 1.4f;
            }
        }

        @Implementation
        protected void close() {
        }
    }
}
