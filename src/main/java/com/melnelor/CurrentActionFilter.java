/*
 * Stores each request's method, URI and session id as the request attribute currentAction, then
 * passes the request on down the chain.
 */
package com.melnelor;

import java.io.IOException;

import javax.servlet.FilterChain;
import javax.servlet.ServletException;
import javax.servlet.annotation.WebFilter;
import javax.servlet.http.HttpFilter;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

@WebFilter("/*")
public class CurrentActionFilter extends HttpFilter {

	private static final long serialVersionUID = 1L;

	@Override
	protected void doFilter(HttpServletRequest req, HttpServletResponse resp, FilterChain chain) throws IOException, ServletException {
		// getSession() creates a session if none exists; GET /a with session id s1 gives "GET /a
		// s1".
		req.setAttribute("currentAction", req.getMethod() + " " + req.getRequestURI() + " " + req.getSession().getId());
		chain.doFilter(req, resp);
	}

}
