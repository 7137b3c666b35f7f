/*
 * Checks that the servlet's GET answer depends on whether a fixed file path exists, expecting one
 * JSON status before the file is written and another after. A helper runs doGet with mocked
 * request and response and returns the captured output.
 */
package sample.json;

import static org.junit.Assert.assertEquals;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.when;

import java.io.File;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.nio.file.Files;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.junit.Test;

public class ReturnJsonServletTest {

    /**
     * Runs doGet with guid "123" and returns the printed body, trimmed so trailing line breaks
     * don't affect comparison.
     */
    private String get() throws Exception {
        HttpServletRequest request = mock(HttpServletRequest.class);
        HttpServletResponse response = mock(HttpServletResponse.class);
        StringWriter body = new StringWriter();
        when(request.getParameter("guid")).thenReturn("123");
        when(response.getWriter()).thenReturn(new PrintWriter(body));
        new ReturnJsonServlet().doGet(request, response);
        return body.toString().trim();
    }

    @Test
    public void answersByWhetherTheFileCanBeRead() throws Exception {
        File file = new File("E:\\test.txt");
        // Passes only if the file is absent when the test starts.
        assertEquals("{\"status\":\"AbnormalEnd\",\"code\":\"900\"}", get());
        Files.write(file.toPath(), "one\ntwo\n".getBytes());
        try {
            assertEquals("{\"status\":\"NoremalEnd\",\"code\":\"000\"}", get());
        } finally {
            // Removing the file in finally restores the absent state, even when the second
            // assertion fails.
            file.delete();
        }
    }
}
