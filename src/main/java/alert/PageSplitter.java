package alert;

import app.logging.AppLog;

import java.io.IOException;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.List;

/**
 * Responsible for splitting a string into pages at word boundaries.
 * A page is ended after 120 words, or once it reaches 720 characters.
 */
final class PageSplitter {
	/** The collection of pages */
	private final List<String> pages;
	/** The string to be split into pages */
	private final String text;

	/** The current index into the string */
	int index;
	/** Start index of the current page */
	int wordStart;
	/** End index of the last complete word on the current page */
	int wordEnd;
	/** Start index of the word in progress, or -1 while in whitespace */
	int pendingStart;
	/** Number of words ended on the current page */
	int whitespaceRun;

	/** Possible states for the parser */
	private enum ParseState {
		/**
		 * Skips leading whitespace. The first non-whitespace character starts both a new page and
		 * its first word.
		 */
		NEED_FIRST_WORD {
			ParseState next(char c, PageSplitter splitter) {
				if(!Character.isWhitespace(c)) {
					splitter.wordStart = splitter.index;
					splitter.pendingStart = splitter.index;
					splitter.whitespaceRun = 0;
					return ACCUMULATING_IN_WORD;
				} else {
					return NEED_FIRST_WORD;
				}
			}
		},

		ACCUMULATING_IN_WORD {
			ParseState next(char c, PageSplitter splitter) {
				final boolean isWhitespace = Character.isWhitespace(c);
				if(isWhitespace) {
					// wordEnd stops at the last complete word, so a page never ends in whitespace.
					splitter.wordEnd = splitter.index;
					splitter.pendingStart = -1;
					splitter.whitespaceRun++;
					// The 120th ended word closes the page at once, and the next page starts at
					// the following word.
					final boolean shouldFinishLine =
							120 == splitter.whitespaceRun;
					if(shouldFinishLine) {
						return splitter.flushWord();
					} else {
						return ACCUMULATING_IN_WHITESPACE;
					}
				} else {
					// Counts characters since the page start. For example, with a page starting at
					// 0, a non-whitespace character at index 720 flushes text[0, wordEnd) and the
					// word in progress opens the next page. Whitespace never triggers this check.
					final int remainder = 720 -
							(splitter.index - splitter.wordStart);
					final boolean shouldFinishWord = remainder <= 0;
					if(shouldFinishWord) {
						return splitter.flushWord();
					} else {
						return ACCUMULATING_IN_WORD;
					}
				}
			}
		},

		ACCUMULATING_IN_WHITESPACE {
			ParseState next(char c, PageSplitter splitter) {
				final boolean isWhitespace = Character.isWhitespace(c);
				if(!isWhitespace) {
					splitter.pendingStart = splitter.index;
					return ACCUMULATING_IN_WORD;
				} else {
					return ACCUMULATING_IN_WHITESPACE;
				}
			}
		};

		abstract ParseState next(char c, PageSplitter splitter);
	}

	public PageSplitter(final String text) {
		this.pages = new ArrayList<String>();
		this.text = text;

		index = 0;
		wordStart = 0;
		wordEnd = 0;
		pendingStart = 0;
		whitespaceRun = 0;
	}

	public String[] split() {
		// Defend against invalid input
		if(null == text) {
			return new String[0];
		}

		// Initialize the stream and parser state
		final StringReader input = new StringReader(text);
		ParseState parseState = ParseState.NEED_FIRST_WORD;

		// Stream through the input until EOF
		try {
			for(int ichar = input.read(); ichar >= 0; ichar = input.read()) {
				// Process next input
				parseState = parseState.next((char)ichar, this);

				// Move to next index
				index++;
			}

			// A word still in progress ends at the end of the input
			if(parseState == ParseState.ACCUMULATING_IN_WORD) {
				wordEnd = index;
			}

			// Force flush out of any dangling work
			flushWord();
		} catch(final IOException e) {
			// The whole text is logged, and the caller gets it unsplit as a single page.
			AppLog.errorWithCause(
					"Caught exception parsing string into pages '" + text + "'",
					e);

			// Default to single page containing original string on error
			return new String[] { text };
		}

		// Return the pages
		return pages.toArray(new String[pages.size()]);
	}

	/**
	 * Writes the accumulated words out as a page
	 * @return next parse state
	 */
	final ParseState flushWord() {
		// Add the accumulated page if it is not empty
		if(wordEnd - wordStart > 0) { pages.add(text.substring(wordStart,
				wordEnd)); }

		// Reset the word count for the next page
		whitespaceRun = 0;

		// Reset indices for next page
		wordEnd = 0;
		// A word in progress becomes the start of the next page. With -1, NEED_FIRST_WORD sets the
		// start later.
		wordStart = pendingStart;

		// Next state is up to whether new word is pending:
		return pendingStart >= 0 ?
				// A word is in progress
				ParseState.ACCUMULATING_IN_WORD :
				// Otherwise wait for the next word
				ParseState.NEED_FIRST_WORD;
	}
}
