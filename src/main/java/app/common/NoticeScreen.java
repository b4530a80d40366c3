/*
 * Three notice screen identifiers: detail, attachment and attachment sheet.
 */
package app.common;

public enum NoticeScreen {
    NoticeDetail,
    NoticeAttachment,
    NoticeAttachmentSheet,
}
