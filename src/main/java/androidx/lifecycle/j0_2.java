package androidx.lifecycle;

import android.content.Context;

import java.io.File;

import kotlin.io.FilesKt;

/**
 * The app's own file helpers, under the name their callers use.
 */
public final class j0_2 {

    /**
     * Returns the font file of that name in the app's files/fonts folder, or null when there is none.
     */
    public static File A(Context context, String fileName) {
        File file = new File(new File(context.getFilesDir(), "fonts"), fileName);
        return file.exists() ? file : null;
    }

    /**
     * Returns the file name without its folder and extension: the id of a photo kept on Drive.
     */
    public static String P(String fileName) {
        return FilesKt.getNameWithoutExtension(new File(fileName));
    }
}
