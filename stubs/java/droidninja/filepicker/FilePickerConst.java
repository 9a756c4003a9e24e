// Stand-in for FilePicker's FilePickerConst (droidninja, served by no registry).
package droidninja.filepicker;

public final class FilePickerConst {
    public enum SPAN_TYPE { FOLDER_SPAN, DETAIL_SPAN }

    private FilePickerConst() {
    }
}
