/*
 * Sends debug and error text to a log4j logger named by the "log4j.name" key of the "security"
 * resource bundle; when that name is blank or cannot be read, the logger stays null and each write
 * call does nothing.
 */
package com.valbedor.secss;

import java.util.ResourceBundle;

import org.apache.log4j.Logger;

public class LogUtil {

    private static Logger GATELOG = null;

    static {

        try {
            String logName = java.util.ResourceBundle.getBundle("security").getString(
                    "log4j.name");
            if (logName != null && !"".equals(logName.trim())) {
                GATELOG = Logger.getLogger(logName);
            }else {
                GATELOG = null;
            }

        }catch (Exception e){
            // A missing bundle or key makes getBundle or getString throw, which lands here.
            GATELOG = null;
        }

    }

    public static void writeLog(String cont) {
        if(GATELOG !=null){
            GATELOG.debug(cont);
        }

    }

    public static void writeErrorLog(String cont){
        if(GATELOG !=null){
            GATELOG.error(cont);
        }

    }

    public static void writeErrorLog(String cont,Throwable ex){
        if(GATELOG !=null){
            GATELOG.error(cont,ex);
        }

    }

}
