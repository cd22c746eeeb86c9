package media.tool.faceprojector.developer.AppContent;

/**
 * Process-wide values shared by the text tools.
 */
class ConstantValues {
    /**
     * Text stickers on the picture: AddTextClickListener counts up and stops at 7,
     * DeleteClickListener counts down.
     */
    static int textStickerCount;
    /**
     * 1 while the current text is bold, 0 otherwise (FormatButtons).
     */
    static int fontStyle;
}
