package imaging;

import android.graphics.BitmapFactory;
import android.widget.ImageView;

import java.io.File;

public final class ImageLoader {
    public static void loadInto(ImageView imageView, File file) {
        imageView.setImageBitmap(BitmapFactory.decodeFile(file.getPath()));
    }
}
