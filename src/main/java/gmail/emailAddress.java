/*
 * Reads tyc.txt line by line, pulls each email-shaped substring out with a regex, and writes those
 * not containing any listed domain fragment to email.txt, one per line.
 */
package gmail;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 用于地址解析（在txt文本内搜索邮箱）
 */
public class emailAddress {

    public static void main(String[] args) throws FileNotFoundException, IOException {
        //读取文件
        BufferedReader reader = new BufferedReader(new FileReader(new File("tyc.txt")));

        //写入文件
        BufferedWriter writer = new BufferedWriter(new FileWriter(new File("email.txt")));

        //读取一行
        String readLine = reader.readLine();

        // Each line is matched on its own, so an address split across two lines is never found;
        // for "mail a.b@x-y.org.cn now" the pattern yields "a.b@x-y.org.cn".
        while (readLine != null) {
            //这里写自己想匹配的正则条件
            String regEx = "[\\w]+(\\.[\\w]+)*@[\\w-]+(\\.[\\w]+)+"; // \\w 表示a-z,A-Z,0-9,_
            //定义正则的匹配模式
            Pattern pattern = Pattern.compile(regEx);
            //获取匹配
            Matcher matcher = pattern.matcher(readLine);
            //定义字符串
            String emailAddress = "";

            //find()，true为找到符合要求的值
            while (matcher.find()) {
                //拿到匹配的结果
                emailAddress = matcher.group();
                //判断是否需要拿到这个数据
                if (!emailAddress.contains("qq.com") && !emailAddress.contains("qq.cm") && !emailAddress.contains("qq.cn")
                        && !emailAddress.contains("163.com") && !emailAddress.contains("126.com") && !emailAddress.contains("263.com") && !emailAddress.contains("sina.com")
                        && !emailAddress.contains("sina.cn") && !emailAddress.contains("sian.cn")) {

                    writer.write(emailAddress);

                    //换行
                    writer.newLine();

                    //刷新流，清空缓存区（终极重点）
                    writer.flush();
                }
            }
            // Reading the next line only after every match on the current one is written keeps
            // output in input order.
            readLine = reader.readLine();
        }
        //关闭流
        reader.close();
        // Flushes anything still buffered and releases the output file.
        writer.close();
    }
}
