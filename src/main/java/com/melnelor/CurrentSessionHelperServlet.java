/*
 * Handles /sessionhelper: a DELETE ends the caller's existing session, and a GET writes the
 * request's currentAction attribute as JSON, only when the currentUser parameter is "true" in any
 * letter case. If the flag is absent or the attribute is null, the body stays empty.
 */
package com.melnelor;

import com.alibaba.fastjson.JSON;

import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.ServletOutputStream;
import javax.servlet.annotation.WebServlet;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@WebServlet("/sessionhelper")
public class CurrentSessionHelperServlet extends HttpServlet {

	Logger logger = LoggerFactory.getLogger(this.getClass());
	private static final long serialVersionUID = -5493806355442658172L;
	private static final String CURRENTACTION_ATTRIBUTE_NAME = "currentAction";
	private static final String CURRENT_USER_ATTRIBUTE_NAME = "currentUser";
	private static final String SHOW_USER_VALUE = "true";
	private static final String SHOW_ALL_ATTRIBUTE = "allAttr";

	void destroyCurrentSession(HttpSession session) {
		if (session != null) {
			session.invalidate();
		}
	}

	@Override
	protected void doDelete(HttpServletRequest req, HttpServletResponse resp) throws ServletException, IOException {
		// Passing false yields null instead of creating a session, so a client without one is left
		// untouched.
		destroyCurrentSession(req.getSession(false)); /* 返回session */
	}

	@Override
	protected void doGet(HttpServletRequest req, HttpServletResponse resp) throws ServletException, IOException {
		// the request parameter decides whether the current action is shown
		String showUser = req.getParameter(CURRENT_USER_ATTRIBUTE_NAME);
		// Calling equalsIgnoreCase on the constant makes a missing parameter simply give false,
		// while "TRUE" or "True" pass.
		if (SHOW_USER_VALUE.equalsIgnoreCase(showUser)) {
			Object currentAction = req.getAttribute(CURRENTACTION_ATTRIBUTE_NAME);
			if (currentAction != null) {
				printResp(resp, currentAction);
			}
		}
	}

	void printResp(HttpServletResponse response, Object object) throws IOException {
		if (object != null) {
			// try-with-resources closes the stream after the single write, ending the response
			// body.
			try (ServletOutputStream output = response.getOutputStream()) {
				output.write(JSON.toJSONBytes(object));
			}
		}
	}

}
