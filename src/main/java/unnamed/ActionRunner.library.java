// Out of the build: the library member of ActionRunner (R8 merged it into this class): its default
// case, a Jetpack Compose semantics setter (text + role 5). No job reaches it and Compose is not
// rebuilt. Moved here unchanged from ActionRunner.execute's switch; the default now returns Unit.
            // Any mode other than 0 to 3 treats obj as a SemanticsReceiver, sets text as a
            // one-item list and sets role 5.
            default: {
                SemanticsReceiver translatableElement = (SemanticsReceiver) obj;
                PropertyRef[] properties = SemanticsSetters.PROPERTIES;
                translatableElement.set(SemanticsKeys.TEXT, ListUtils.listOf(text));
                SemanticsSetters.setRole(translatableElement, 5);
                UnitValue unitValue = UnitValue.INSTANCE;
                return unitValue;
            }
