// Stand-in for FilePicker's FilePickerBuilder (droidninja, served by no registry): instead of the
// library's picker screen, asks the system for one image (ACTION_GET_CONTENT).
package droidninja.filepicker;

import android.app.Activity;
import android.content.Intent;

public class FilePickerBuilder {

    public static FilePickerBuilder getInstance() {
        return new FilePickerBuilder();
    }

    /**
     * Like every option below, ignored in this stub; the library applies it to its own picker
     * screen.
     */
    public FilePickerBuilder setMaxCount(int count) { return this; }

    public FilePickerBuilder setActivityTheme(int theme) { return this; }

    public FilePickerBuilder setActivityTitle(String title) { return this; }

    public FilePickerBuilder setImageSizeLimit(int mb) { return this; }

    public FilePickerBuilder setSpan(FilePickerConst.SPAN_TYPE type, int count) { return this; }

    public FilePickerBuilder enableVideoPicker(boolean enable) { return this; }

    public FilePickerBuilder enableCameraSupport(boolean enable) { return this; }

    public FilePickerBuilder showGifs(boolean show) { return this; }

    public FilePickerBuilder showFolderView(boolean show) { return this; }

    public FilePickerBuilder enableSelectAll(boolean enable) { return this; }

    public FilePickerBuilder enableImagePicker(boolean enable) { return this; }

    public FilePickerBuilder setCameraPlaceholder(int drawable) { return this; }

    public FilePickerBuilder withOrientation(int orientation) { return this; }

    public void pickPhoto(Activity context, int requestCode) {
        context.startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), requestCode);
    }
}
