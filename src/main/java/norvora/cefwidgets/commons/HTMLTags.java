/*
 * Holds HTML tag names as shared static strings, one field per tag, each set to its own field name
 * in lowercase (for example H1 holds "h1"). The class is abstract and has only static fields, so
 * callers read the names through the class, such as HTMLTags.DIV. The fields are not final, so a
 * value assigned to one at runtime is what every later reader of that field gets.
 */
package norvora.cefwidgets.commons;

/**
 *HTML tag names.
 *
 *
 */
public abstract class HTMLTags {
	public static String A = "a";

	public static String ADDRESS = "address";

	public static String APPLET = "applet";

	public static String AREA = "area";

	public static String B = "b";

	public static String BASE = "base";

	public static String BASEFONT = "basefont";

	public static String BIG = "big";

	public static String BLOCKQUOTE = "blockquote";

	public static String BODY = "body";

	public static String BR = "br";

	public static String CAPTION = "caption";

	public static String CENTER = "center";

	public static String CITE = "cite";

	public static String CODE = "code";

	public static String COMMENT = "comment";

	public static String CONTENT = "content";

	public static String DD = "dd";

	public static String DFN = "dfn";

	public static String DIR = "dir";

	public static String DIV = "div";

	public static String DL = "dl";

	public static String DT = "dt";

	public static String EM = "em";

	public static String FONT = "font";

	public static String FORM = "form";

	public static String FRAME = "frame";

	public static String FRAMESET = "frameset";

	public static String H1 = "h1";

	public static String H2 = "h2";

	public static String H3 = "h3";

	public static String H4 = "h4";

	public static String H5 = "h5";

	public static String H6 = "h6";

	public static String HEAD = "head";

	public static String HR = "hr";

	public static String HTML = "html";

	public static String I = "i";

	public static String IMG = "img";

	public static String IMPLIED = "implied";

	public static String INPUT = "input";

	public static String ISINDEX = "isindex";

	public static String KBD = "kbd";

	public static String LI = "li";

	public static String LINK = "link";

	public static String MAP = "map";

	public static String MENU = "menu";

	public static String META = "meta";

	public static String NOFRAMES = "noframes";

	public static String OBJECT = "object";

	public static String OL = "ol";

	public static String OPTION = "option";

	public static String P = "p";

	public static String PARAM = "param";

	public static String PRE = "pre";

	public static String S = "s";

	public static String SAMP = "samp";

	public static String SCRIPT = "script";

	public static String SELECT = "select";

	public static String SMALL = "small";

	public static String SPAN = "span";

	public static String STRIKE = "strike";

	public static String STRONG = "strong";

	public static String STYLE = "style";

	public static String SUB = "sub";

	public static String SUP = "sup";

	public static String TABLE = "table";

	public static String TD = "td";

	public static String TEXTAREA = "textarea";

	public static String TH = "th";

	public static String TITLE = "title";

	public static String TR = "tr";

	public static String TT = "tt";

	public static String U = "u";

	public static String UL = "ul";

	public static String VAR = "var";

	

}
