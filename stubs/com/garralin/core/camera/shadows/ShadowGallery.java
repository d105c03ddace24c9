// Stand-in for the device's picture gallery (the system media provider, which a test host hasn't
// got), as a Robolectric shadow of MediaStore.Images.Media.insertImage: it decodes the picture the
// way the gallery does and keeps it, with its title, in the gallery's list. Robolectric's own
// graphics can't decode a picture file through ImageDecoder, which the framework method uses.
// Registered in robolectric.properties; like a device's gallery, it keeps its pictures for the
// whole run.
package com.garralin.core.camera.shadows;

import android.content.ContentResolver;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.provider.MediaStore;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.List;

@Implements(MediaStore.Images.Media.class)
public class ShadowGallery {
    /** The pictures in the gallery: title and width x height. */
    private static final List<String> pictures = new ArrayList<>();

    @Implementation
    protected static String insertImage(ContentResolver cr, String imagePath, String name, String description)
            throws FileNotFoundException {
        Bitmap picture = BitmapFactory.decodeFile(imagePath);
        if (picture == null) throw new FileNotFoundException(imagePath);
        pictures.add(name + " " + picture.getWidth() + "x" + picture.getHeight());
        return "content://media/external/images/media/" + pictures.size();
    }

    public static List<String> pictures() {
        return new ArrayList<>(pictures);
    }
}
