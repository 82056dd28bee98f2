package com.github.barteksc.pdfviewer;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import java.io.File;

/** Stand-in for AndroidPdfViewer's PDFView (not served by Maven Central): an empty view that renders no page. */
public class PDFView extends RelativeLayout {

    public PDFView(Context context, AttributeSet set) {
        super(context, set);
    }

    public Configurator fromFile(File file) {
        return new Configurator();
    }

    public class Configurator {
        public void load() {
        }
    }
}
