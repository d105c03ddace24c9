/*
 * Packs files or folders into a zip, and extracts zip and RAR archives to disk, with an optional
 * progress listener. The listener versions call onStart with a total, then onProgress as work
 * proceeds, then onSuccess, or onFail at any step. Zip progress is measured in uncompressed bytes,
 * and RAR progress in archive entries. Every entry path in the listener versions passes through
 * checkInsideDir before anything is written. The remaining helpers read entry names or one entry's
 * stream without extracting to disk.
 */
package com.garralin.configtasklib.util;

import android.util.Log;

import com.github.junrar.Archive;
import com.github.junrar.rarfile.FileHeader;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

/**
 * @Description: 文件压缩\解压工具类
 */
public class ZipUtils {

    /**
     * Log tag for the extraction messages.
     */
    public static final String TAG = "ZIP";

    //解压大文件的功能，同时显示解压的进度
    public static void UnZipFolder(String zipFileString,
                                   String outPathString, IUnZipProgress listener) {
        // Kept outside the loop so the catch block can close the file that was open when an I/O
        // error occurred.
        FileOutputStream outputStream = null;
        ZipInputStream inZip = null;

        try {
            // A missing archive is reported through onFail before onStart, and nothing else is
            // called.
            inZip = new ZipInputStream(new FileInputStream(zipFileString));
        } catch (FileNotFoundException e) {
            listener.onFail(e);
            return;
        }

        // Sum of the entries' uncompressed sizes, so it matches the bytes written below. It is 0
        // when ZipFile cannot open the archive or every entry is empty; either fails and returns
        // before onStart.
        long zipSize = getZipSize(zipFileString);
        if (zipSize == 0) {
            try {
                inZip.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            listener.onFail(new IllegalArgumentException("文件大小为0"));
            return;
        }

        // The total passed here is the same unit that bytecount accumulates, so progress ends at
        // zipSize when the sizes are accurate.
        listener.onStart(zipSize);

        try {
            long bytecount = 0;
            while (true) {
                // Entries are read in stream order; a null marks the end of the archive.
                ZipEntry innerEntry = inZip.getNextEntry();
                if (innerEntry == null)
                    break;
                String innerFileName = innerEntry.getName();
                if (innerEntry.isDirectory()) {
                    // this is a folder
                    String folderName = innerFileName.substring(0,
                            innerFileName.length() - 1);
                    // Directory entry names end in '/', so the last character is removed before
                    // the folder is created under outPathString.
                    File folder = new File(outPathString + File.separator
                            + folderName);
                    // An entry that resolves outside the output folder throws IOException here,
                    // which the catch below turns into onFail after closing the streams.
                    checkInsideDir(new File(outPathString + File.separator), folder);
                    folder.mkdirs();
                } else {
                    Log.e(TAG, outPathString + File.separator + innerFileName);
                    // this is a file
                    File innerFile = new File(outPathString + File.separator
                            + innerFileName);
                    // Checked before the file or its parent folders are created, so an escaping
                    // name never touches disk.
                    checkInsideDir(new File(outPathString + File.separator), innerFile);
                    if (!innerFile.exists()) {
                        Log.e(TAG, "Create the file:" + outPathString
                                + File.separator + innerFileName);
                        // Creates any missing parent folders, since an archive need not list
                        // folder entries before their files.
                        innerFile.getParentFile().mkdirs();
                        innerFile.createNewFile();
                    }
                    // Opening the stream truncates an existing file, so an earlier copy is
                    // overwritten.
                    outputStream = new FileOutputStream(innerFile);
                    byte[] buffer = new byte[1024];
                    int count = 0;
                    while ((count = inZip.read(buffer)) != -1) {
                        bytecount += count;
                        outputStream.write(buffer, 0, count);
                        // Reported after every chunk of up to 1024 bytes, with bytecount running
                        // across all entries rather than restarting per file.
                        listener.onProgress(bytecount, zipSize);
                        outputStream.flush();
                    }
                    outputStream.close();
                }
            }

        } catch (IOException e) {
            e.printStackTrace();
            // Non-null only if the failure happened after at least one file was opened.
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (IOException e2) {
                    e2.printStackTrace();
                }
            }
            try {
                inZip.close();
            } catch (IOException e2) {
                e2.printStackTrace();
            }

            listener.onFail(e);
            return;
        }

        try {
            inZip.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Reached only after every entry was read without an I/O error.
        listener.onSuccess();

    }

    /**
     * Both paths are made canonical, which resolves ".." and links, so an entry name "../x" under
     * base /out resolves to /x and is rejected.
     */
    private static void checkInsideDir(File baseDir, File target) throws IOException {
        String base = baseDir.getCanonicalPath();
        String path = target.getCanonicalPath();
        // The trailing separator stops a sibling such as /outside from matching base /out by
        // prefix alone.
        String prefix = base.endsWith(File.separator) ? base : base + File.separator;
        if (!path.equals(base) && !path.startsWith(prefix)) {
            throw new IOException("Entry is outside of the target dir: " + target.getPath());
        }
    }

    /**
     * Opens the archive a second time as a ZipFile only to sum the sizes recorded for its entries.
     */
    private static long getZipSize(String zipPath) {
        long zipSize = 0;
        try {
            ZipFile f = new ZipFile(zipPath);
            Enumeration<?> e = f.entries();
            while (e.hasMoreElements()) {
                ZipEntry ze = (ZipEntry) e.nextElement();
                // Adds the uncompressed size recorded for each entry.
                zipSize += ze.getSize();
            }
            f.close();
        } catch (IOException e) {
        }
        return zipSize;
    }

    // 将压缩包中的文件解压到指定名称的文件
    public static void UnZipFolder(String zipFileString,
                                   String outPathString, String entryName) throws Exception {
        // Exceptions propagate to the caller, and there is no progress listener.
        ZipInputStream inZip = new ZipInputStream(new FileInputStream(zipFileString));
        while (true) {
            ZipEntry innerEntry = inZip.getNextEntry();
            if (innerEntry == null) {
                break;
            } else {
                if (innerEntry.isDirectory()) {
                    // this is a folder
                    String folderName = entryName.substring(0,
                            entryName.length() - 1);
                    File folder = new File(outPathString + File.separator
                            + folderName);
                    folder.mkdirs();
                } else {
                    Log.e(TAG, outPathString + File.separator + entryName);
                    // this is a file
                    File innerFile = new File(outPathString + File.separator
                            + entryName);
                    if (!innerFile.exists()) {
                        Log.e(TAG, "Create the file:" + outPathString
                                + File.separator + entryName);
                        innerFile.getParentFile().mkdirs();
                        innerFile.createNewFile();
                    }
                    // Each file entry reopens and truncates the same target, so the file ends up
                    // holding the last file entry's data.
                    FileOutputStream out = new FileOutputStream(innerFile);
                    byte[] buffer = new byte[1024];
                    int count = 0;
                    while ((count = inZip.read(buffer)) != -1) {
                        out.write(buffer, 0, count);
                        out.flush();
                    }
                    out.close();
                }
            }
        }
        inZip.close();
    }

    /***
     * 压缩文件或文件夹
     *
     * @param srcFileString
     * @param zipFileString
     * @throws Exception
     */
    public static void ZipFolder(String srcFileString, String zipFileString)
            throws Exception {
        // 创建Zip包
        ZipOutputStream outZip = new ZipOutputStream(new FileOutputStream(
                zipFileString));
        // 打开待压缩的文件
        File file = new File(srcFileString);
        try {
            // Entry names start at the source's own name because the parent folder is passed as
            // the base; zipping /a/b yields entries under "b".
            ZipFiles(file.getParent() + File.separator, file.getName(), outZip);
            // 完成和关闭
            outZip.finish();
        } finally {
            // Runs on failure as well, so the output file handle is always released.
            outZip.close();
        }
    }// end of func

    /***
     * 压缩文件
     *
     * @param folderString
     * @param fileString
     * @param zipOutputSteam
     * @throws Exception
     */
    private static void ZipFiles(String folderString, String fileString,
                                 ZipOutputStream zipOutputSteam) throws Exception {
        if (zipOutputSteam == null)
            return;
        // The full disk path is base plus relative name, while the zip entry uses only the
        // relative name.
        File file = new File(folderString + fileString);
        if (file.isFile()) {
            // Entry names are relative paths such as "b/c.txt", so folder structure survives in
            // the archive.
            ZipEntry zipEntry = new ZipEntry(fileString);
            FileInputStream inputStream = new FileInputStream(file);
            try {
                zipOutputSteam.putNextEntry(zipEntry);
                int len;
                byte[] buffer = new byte[4096];
                while ((len = inputStream.read(buffer)) != -1) {
                    zipOutputSteam.write(buffer, 0, len);
                }
                zipOutputSteam.closeEntry();
            } finally {
                // The source file is closed even if writing the entry fails.
                inputStream.close();
            }
        } else {
            String fileList[] = file.list();
            // 如果没有子文件, 则添加进去即可
            if (fileList.length <= 0) {
                // An empty folder gets an entry whose name ends in a separator, so it still
                // appears when the archive is extracted.
                ZipEntry zipEntry = new ZipEntry(fileString + File.separator);
                zipOutputSteam.putNextEntry(zipEntry);
                zipOutputSteam.closeEntry();
            }
            // 如果有子文件, 遍历子文件
            for (int i = 0; i < fileList.length; i++) {
                // Recurses with the child joined by '/', extending the relative entry name one
                // level at a time.
                ZipFiles(folderString + fileString + "/", fileList[i],
                        zipOutputSteam);
            }
        }
    }// end of func

    // 获取zip中指定条目的输入流
    public static InputStream UpZip(String zipFileString, String fileName)
            throws Exception {
        // The ZipFile is left open when found, because the returned stream reads through it.
        ZipFile zipFile = new ZipFile(zipFileString);
        ZipEntry zipEntry = zipFile.getEntry(fileName);
        if (zipEntry == null) {
            zipFile.close();
            // A missing entry closes the archive and throws with the requested name as the
            // message.
            throw new FileNotFoundException(fileName);
        }
        return zipFile.getInputStream(zipEntry);
    }// end
	
	/*
	 * 返回zip中的文件列表（文件和文件夹）
	 */

    public static List<File> GetFileList(String zipFileString, boolean bContainFolder, boolean bContainFile)
            throws Exception {
        // The File objects only wrap entry names relative to the archive; nothing is created on
        // disk.
        List<File> fileList = new ArrayList<File>();
        ZipInputStream inZip = new ZipInputStream(new FileInputStream(
                zipFileString));
        ZipEntry zipEntry;
        String szName = "";

        while ((zipEntry = inZip.getNextEntry()) != null) {
            szName = zipEntry.getName();
            if (zipEntry.isDirectory()) {
                // get the folder name of the widget
                szName = szName.substring(0, szName.length() - 1);
                // Folder names have their trailing '/' removed, matching how files are named.
                File folder = new File(szName);
                if (bContainFolder) {
                    fileList.add(folder);
                }
            } else {
                // Files and folders are filtered independently by the two flags, so both false
                // gives an empty list.
                File file = new File(szName);
                if (bContainFile) {
                    fileList.add(file);
                }
            }
        }
        inZip.close();

        return fileList;
    }

    /**
     * unRar
     *
     * @param rarPath 要解压的rar文件
     * @param descDir 所要解压到的目标文件夹
     */
    public static String UnRarFolder(String rarPath, String descDir, IUnZipProgress listener) {
        FileOutputStream fos = null;
        Archive a = null;

        Log.d("start unRar", System.currentTimeMillis() + "");
        File rarfile = new File(rarPath);
        // A null or empty target falls back to the folder that holds the archive.
        if (descDir == null || "".equals(descDir)) {
            descDir = rarfile.getParentFile().getPath();
        }
        descDir.charAt(descDir.length() - 1);
        try {
            a = new Archive(rarfile);
            // Progress for RAR archives counts entries, not bytes, so onStart gets the number of
            // file headers.
            long totalsize = a.getFileHeaders().size();
            listener.onStart(totalsize);
            for (int i = 0; i < a.getFileHeaders().size(); i++) {
                FileHeader entry = a.getFileHeaders().get(i);
                // Unicode headers carry the name in a separate field; both forms are trimmed.
                String entryName = entry.isUnicode() ? entry.getFileNameW().trim() : entry.getFileNameString().trim();
                // RAR names may use backslashes, so they are turned into '/' before being resolved
                // under descDir.
                entryName = entryName.replaceAll("\\\\", "/");
                File childfile = new File(descDir, entryName);
                // Throws IOException for an escaping name, which the catch below reports through
                // onFail.
                checkInsideDir(new File(descDir), childfile);
                Log.d(TAG, "unrar entry file :" + childfile.getPath());
                if (entry.isDirectory()) {
                    childfile.mkdirs();
                } else {
                    File parent = childfile.getParentFile();
                    if (parent != null && !parent.exists()) {
                        parent.mkdirs();
                    }
                    fos = new FileOutputStream(childfile);
                    // junrar writes the decompressed entry data into the given stream.
                    a.extractFile(entry, fos);
                    fos.close();
                }
                // Progress is one-based, so the last call reports i + 1 equal to totalsize.
                listener.onProgress(i + 1, totalsize);
            }
            a.close();
            listener.onSuccess();
        } catch (Exception e) {
            e.printStackTrace();
            listener.onFail(e);
        } finally {
            // Closes the stream of an entry that failed midway through extraction.
            if (fos != null) {
                try {
                    fos.close();
                } catch (Exception e2) {
                    e2.printStackTrace();
                }
            }
            if (a != null) {
                try {
                    a.close();
                } catch (Exception e2) {
                    e2.printStackTrace();
                }
            }
        }
        Log.d("finish unRar", System.currentTimeMillis() + "");
        // The target folder is returned whether extraction succeeded or failed, including when it
        // came from the default.
        return descDir;
    }

}// end of class
