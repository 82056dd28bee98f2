package com.github.barteksc.pdfviewer;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.pdf.PdfRenderer;
import android.os.ParcelFileDescriptor;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in for AndroidPdfViewer's PDFView (not served by Maven Central): shows the pages of the file it is given, one
 * under the other in a scrolling column, drawn by Android's PdfRenderer; where the host draws no PDF (Robolectric has
 * no PDF engine), each page of the file is a plain white page of its size. Only the members the app calls:
 * {@code fromFile(file).load()}.
 */
public class PDFView extends RelativeLayout {

    public PDFView(Context context, AttributeSet set) {
        super(context, set);
    }

    public Configurator fromFile(File file) {
        return new Configurator(file);
    }

    public class Configurator {
        private final File file;

        Configurator(File file) {
            this.file = file;
        }

        public void load() {
            LinearLayout pages = new LinearLayout(getContext());
            pages.setOrientation(LinearLayout.VERTICAL);
            // white sheets on a grey ground, as viewers show pages
            int gap = Math.round(8 * getResources().getDisplayMetrics().density);
            pages.setBackgroundColor(Color.LTGRAY);
            pages.setPadding(gap, gap, gap, 0);
            int width = getResources().getDisplayMetrics().widthPixels;
            for (Bitmap page : render(width)) {
                ImageView view = new ImageView(getContext());
                view.setImageBitmap(page);
                view.setAdjustViewBounds(true);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
                params.bottomMargin = gap;
                pages.addView(view, params);
            }
            ScrollView scroll = new ScrollView(getContext());
            scroll.addView(pages);
            removeAllViews();
            addView(scroll, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }

        /** The file's pages at this width: PdfRenderer's, else plain pages (A4 unless the file gives its MediaBox). */
        private java.util.List<Bitmap> render(int width) {
            java.util.List<Bitmap> pages = new java.util.ArrayList<>();
            try (ParcelFileDescriptor fd = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
                 PdfRenderer renderer = new PdfRenderer(fd)) {
                for (int i = 0; i < renderer.getPageCount(); i++)
                    try (PdfRenderer.Page page = renderer.openPage(i)) {
                        Bitmap bitmap = Bitmap.createBitmap(width, Math.max(1, width * page.getHeight() / Math.max(1, page.getWidth())), Bitmap.Config.ARGB_8888);
                        bitmap.eraseColor(Color.WHITE);
                        page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
                        pages.add(bitmap);
                    }
            } catch (Throwable noEngine) {
                pages.clear();
            }
            if (!pages.isEmpty()) return pages;
            try {
                String text = new String(Files.readAllBytes(file.toPath()), StandardCharsets.ISO_8859_1);
                Matcher box = Pattern.compile("/MediaBox\\s*\\[\\s*[\\d.]+\\s+[\\d.]+\\s+([\\d.]+)\\s+([\\d.]+)").matcher(text);
                float ratio = box.find() ? Float.parseFloat(box.group(2)) / Float.parseFloat(box.group(1)) : 842f / 595f;
                for (Matcher page = Pattern.compile("/Type\\s*/Page(?![a-zA-Z])").matcher(text); page.find(); ) {
                    Bitmap bitmap = Bitmap.createBitmap(width, Math.round(width * ratio), Bitmap.Config.ARGB_8888);
                    bitmap.eraseColor(Color.WHITE);
                    pages.add(bitmap);
                }
            } catch (java.io.IOException unreadable) {
                pages.clear();
            }
            return pages;
        }
    }
}
