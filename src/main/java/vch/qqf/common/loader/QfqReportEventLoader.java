/*
 * Three reportEvent overloads, each adding one argument: categoryId in front, then sharedInfo at
 * the end.
 */
package vch.qqf.common.loader;

public interface QfqReportEventLoader {
    void reportEvent(String typeId, String eventId, String subId, String description);

    void reportEvent(String categoryId, String typeId, String eventId, String subId, String description);

    void reportEvent(String categoryId, String typeId, String eventId, String subId, String description, String sharedInfo);
}
