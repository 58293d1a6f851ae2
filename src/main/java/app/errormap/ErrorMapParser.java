/*
 * Two parser states turn a nested document into an ErrorMap. ROOT supplies the ErrorMap and stores
 * each child object under its name. ITEM supplies an ErrorMessage.Builder and fills it from string
 * fields. For message and steps text, ITEM keeps the translation whose language ranks best in
 * ErrorMessage.languages.
 */
package app.errormap;

import app.parser.Factory;
import app.parser.Transition;

public final class ErrorMapParser {

  public enum ParseState implements Transition {
    ROOT {

      @Override
      public Factory createFactory() {
        return new ErrorMap();
      }

      @Override
      public Transition next() {
        return ITEM;
      }

      @Override
      public void setObject(Factory factory, String name, Object value) {
        // Assumes the factory came from ROOT.createFactory and the value from an ITEM builder's
        // create; other types throw ClassCastException.
        ErrorMap map = (ErrorMap) factory;
        ErrorMessage message = (ErrorMessage) value;
        map.entries.put(name, message);
      }

      @Override
      public void setString(Factory factory, String name, String value) {
      }

    }, ITEM {

      @Override
      public Factory createFactory() {
        return new ErrorMessage.Builder();
      }

      @Override
      public Transition next() {
        return null;
      }

      @Override
      public void setObject(Factory factory, String name, Object value) {
      }

      @Override
      public void setString(Factory factory, String name, String value) {
        ErrorMessage.Builder builder = (ErrorMessage.Builder) factory;
        if (name.equals("Priority_Tag")) {
          builder.priority = Priority.fromValue(value);
        } else {
          if (name.startsWith("fr_msg_")) {
            // Seven is the length of "fr_msg_", so "fr_msg_eng" yields "eng".
            String messageLanguage = name.substring(7);
            // Walks preferred languages best first: an incoming match wins, but meeting the stored
            // language first keeps it. With languages {fra, eng}, stored eng and incoming deu: fra
            // matches neither, eng matches stored, so eng stays.
            for (String language : ErrorMessage.languages) {
              if (language.equals(messageLanguage)) {
                // Best possible language, take it!
                builder.message = value;
                builder.messageLanguage = language;
                return;
              }
              if (language.equals(builder.messageLanguage)) {
                return; // Best possible language was already used
              }
            }
            // Reached only when the incoming language is unlisted and no listed language is
            // stored, so among unlisted languages the last one seen wins.
            builder.message = value;
            builder.messageLanguage = messageLanguage;
          } else {
            if (name.startsWith("fr_steps_")) {
              // Nine is the length of "fr_steps_"; steps follow the same precedence as messages.
              String stepLanguage = name.substring(9);
              for (String language : ErrorMessage.languages) {
                if (language.equals(stepLanguage)) {
                  builder.steps = value;
                  builder.stepsLanguage = language;
                  return;
                }
                if (language.equals(builder.stepsLanguage)) {
                  return;
                }
              }
              builder.steps = value;
              builder.stepsLanguage = stepLanguage;
            }
          }
        }
      }
    }
  }
}
