/*
 * Maps a question-type code, held as a string, to its display label with the suffix 题 appended,
 * using one switch over fixed codes and no state.
 */
package com.syvolia.common.util;

public class ErrorBookUtil {

    /**
     * Matching is exact string equality, so "01" or " 1" will not match "1", and a null title
     * throws NullPointerException at the switch. Example: "141" selects 矩阵单选 and returns 矩阵单选题.
     */
    public static String setString(String title){
        String str=null;
        switch (title){
            case "1":
                str="单选";
                break;
            case "2":
                str="多选";
                break;
            case "3":
                str="判断";
                break;
            case "4":
                str="填空";
                break;
            case "5":
                str="阅读理解";
                break;
            case "6":
                str="问答";
                break;
            case "7":
                str="完型填空";
                break;
            case "8":
                str="匹配";
                break;
            case "9":
                str="上传";
                break;
            case "10":
                str="组合";
                break;
            case "11":
                str="组合单选";
                break;
            case "12":
                str="组合多选";
                break;
            case "13":
                str="排序";
                break;
            case "14":
                str="矩阵";
                break;
            case "141":
                str="矩阵单选";
                break;
            case "144":
                str="矩阵多选";
                break;
            case "143":
                str="矩阵填空";
                break;
            case "15":
                str="多任务";
                break;
            case "16":
                str="表格";
                break;
        }
        // For a code not listed, str stays null and concatenation produces the text "null"
        // followed by 题.
        return str+"题";
    }
}
