package media.tool.faceprojector.developer.AppContent;

/**
 * The editor's focus listener once beginEdit has bound a sticker; it acts as InitFocusListener.
 */
class EditFocusListener extends InitFocusListener {
    EditFocusListener(TextEditDialog dialog) {
        super(dialog);
    }
}
