/*
 * Holds the status text and code that the servlet returns as JSON.
 */
package sample.json;

public class ProcessStatus {
    /** ステータス */
    public String status;
    /** コード */
    public String code;
}
