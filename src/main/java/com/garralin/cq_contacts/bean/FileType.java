/*
 * Maps a file extension, given with its leading dot, to the mipmap icon used for that kind of
 * file.
 */
package com.garralin.cq_contacts.bean;

import com.garralin.cq_contacts.R;

public class FileType {
    public static final String FILE_PDF = ".pdf";
    public static final String FILE_PPT = ".ppt";
    public static final String FILE_TXT = ".txt";
    public static final String FILE_EXCEL_X = ".xlsx";
    public static final String FILE_EXCEL = ".xls";
    public static final String FILE_WORD = ".doc";
    public static final String FILE_WORD_X = ".docx";


    /**
     * Matching is exact and case sensitive, so ".PDF" or "pdf" falls to default and gets the txt
     * icon; a null argument throws NullPointerException in the string switch.
     */
    public static int getFileExtensionImgToType(String exten) {
        switch (exten) {
            case FILE_PDF:
                return R.mipmap.icon_pdf;
            case FILE_PPT:
                return R.mipmap.icon_ppt;
            case FILE_TXT:
                return R.mipmap.icon_txt;
            case FILE_EXCEL:
            case FILE_EXCEL_X:
                return R.mipmap.icon_excel;
            case FILE_WORD:
            case FILE_WORD_X:
                return R.mipmap.icon_doc;
            default:
                return R.mipmap.icon_txt;
        }
    }
}
