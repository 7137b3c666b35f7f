/*
 * Handles GET requests by printing the guid parameter and each line of a fixed local file to
 * standard output, then answers with a JSON status object. A successful read yields the normal-end
 * status, while any exception during reading yields the abnormal-end status instead of
 * propagating.
 */
package sample.json;

import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.PrintWriter;

import javax.servlet.ServletException;
import javax.servlet.annotation.WebServlet;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

@WebServlet("/ReturnJsonServlet")
public class ReturnJsonServlet extends HttpServlet {

    private static final long serialVersionUID = 1L;

    /**
     * GETアクセス
     */
    @Override
    protected void doGet(HttpServletRequest request,
            HttpServletResponse response) throws ServletException, IOException {

        /** 終了ステータス */
        ProcessStatus result = new ProcessStatus();

        // A missing or unreadable file, or any read error, falls into the catch below.
        try {
            System.out.println(request.getParameter("guid"));

            /** ファイル */
            File inputFile = new File("E:\\test.txt");
            /** バッファーリーダー */
            BufferedReader br = new BufferedReader(new FileReader(inputFile));
            /** ファイル一行 */
            String inputLine;
            // This form closes the reader declared above even when readLine throws.
            try (br) {
                while ((inputLine = br.readLine()) != null) {
                    System.out.println("内容:" + inputLine);
                }
            }

            // 正常終了
            result.status = "NoremalEnd";
            result.code = "000";
        } catch (Exception e) {
            // 異常終了
            result.status = "AbnormalEnd";
            // Code 900 stands for any caught exception, and 000 stands for a full read.
            result.code = "900";
        }

        ObjectMapper mapper = new ObjectMapper();
        // Jackson writes the two public fields, for example {"status":"AbnormalEnd","code":"900"}.
        String resultJson = mapper.writeValueAsString(result);

        response.setContentType("application/json");
        PrintWriter out = response.getWriter();
        out.println(resultJson);
    }
}
